// Stand-in for the TourGuide library (worker8), which no registry serves: it shows no guide overlay, so cleaning up has nothing to remove.
package tourguide.tourguide;

public class TourGuide {
    public void cleanUp() {
    }
}
