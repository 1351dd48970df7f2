/*
 * Maps scoring types to engine numbers, and reads the configured engine, falling back to the
 * default when the setting is 0.
 */
package app.evaluation;

import app.prefs.AudioSettings;

public class EngineSelector {

    /**
     * 将传入的评分类型映射为评分引擎编号
     *
     * @param type 评分类型
     * @return 评分引擎编号
     */
    public static int mapEngine(int type) {
        // Type 2 gives engine 1, type 1 gives 3, and any other type gives 2.
        if (type == 2) {
            return 1;
        } else if (type == 1) {
            return 3;
        }
        return 2;
    }

    public static int getEngineType() {
        int setting = AudioSettings.getEngineSetting();

        // 值为 0 时，使用默认的值
        if (setting == 0) {
            setting = AudioSettings.getDefaultEngine();
        }

        return setting;
    }

}
