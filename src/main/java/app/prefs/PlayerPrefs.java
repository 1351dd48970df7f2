/*
 * Persists the chosen player type in the "playerprefutil" file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayerPrefs {
    private static final int PLAYER_TYPE_SYS = 0;
    private static final int PLAYER_TYPE_VITAMIO = 2;

    /**
     * Defaults to PLAYER_TYPE_VITAMIO (2) when unset; a stored 1 is returned as PLAYER_TYPE_SYS
     * (0), and other values pass through unchanged.
     */
    public static int getPlayerType(Context context) {
        final SharedPreferences playerSettings =
                context.getSharedPreferences("playerprefutil", Context.MODE_PRIVATE);
        int playerType = playerSettings.getInt("playertype", PLAYER_TYPE_VITAMIO);
        if (playerType == 1) {
            playerType = PLAYER_TYPE_SYS;
        }

        return playerType;
    }

    /**
     * Stores the value as given with no mapping, so a 1 written here reads back as 0.
     */
    public static void setPlayerType(Context context, int playerType) {
        SharedPreferences.Editor editor = context.getSharedPreferences("playerprefutil",
                Context.MODE_PRIVATE).edit();
        editor.putInt("playertype", playerType);
        editor.apply();
    }
}
