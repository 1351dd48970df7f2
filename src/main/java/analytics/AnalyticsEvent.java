package analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * One event for AnalyticsClient: an action name (what happened) with the target, page, category
 * and buy-from it happened on. The builder takes each value under the names the screens use: the
 * action as setAction, event or eventName, the category as setCategory, category or source.
 */
public class AnalyticsEvent {

    private final String action;
    /**
     * Holds only the keys whose builder setter was called. A setter called with null still stores
     * its key, with a null value.
     */
    private final Map<String, String> properties;

    private AnalyticsEvent(String action, Map<String, String> properties) {
        this.action = action;
        this.properties = properties;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAction() {
        return action;
    }

    /**
     * Only the values that were set.
     */
    public Map<String, String> getProperties() {
        // This is the event's own copy and is not wrapped, so a caller that changes this map
        // changes the event.
        return properties;
    }

    /**
     * May be reused: build() copies the values, so a later change does not alter a built event.
     */
    public static class Builder {
        /**
         * Stays null unless setAction, event or eventName is called; build() does not check it.
         */
        private String action;
        private final Map<String, String> properties = new HashMap<>();

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder event(String action) {
            return setAction(action);
        }

        public Builder eventName(String action) {
            return setAction(action);
        }

        public Builder setTarget(String target) {
            properties.put("target", target);
            return this;
        }

        public Builder setPage(String page) {
            properties.put("page", page);
            return this;
        }

        public Builder page(String page) {
            return setPage(page);
        }

        public Builder setCategory(String category) {
            properties.put("category", category);
            return this;
        }

        public Builder category(String category) {
            return setCategory(category);
        }

        /**
         * Shares the "category" key, so whichever of setCategory, category or source runs last
         * wins.
         */
        public Builder source(String category) {
            return setCategory(category);
        }

        public Builder buyFrom(String buyFrom) {
            // Stored under "buy_from", the key name passed to the statistics SDK.
            properties.put("buy_from", buyFrom);
            return this;
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(action, new HashMap<>(properties));
        }
    }
}
