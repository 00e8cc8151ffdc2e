/*
 * Describes the statistics dimensions as a two-level tree: a list of dimensions, each with a code,
 * a label and a list of options, and each option with its text and a start date.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

import java.util.List;

/**
 * 统计维度
 */
public class StatisticsDimensionsBean {
    private List<DimensionsBean> dimensions;

    public List<DimensionsBean> getDimensions() {
        return dimensions;
    }

    public static class DimensionsBean {
        private String dimensions; //维度代码，作为查询参数
        private String dimensionsText;
        private List<OptionsBean> options;

        public String getDimensions() {
            return dimensions;
        }

        public String getDimensionsText() {
            return dimensionsText;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean {
            private String text;
            /**
             * startDate is kept as a string and not parsed here, so its format is whatever the
             * source supplied.
             */
            private String startDate;

            public String getText() {
                return text;
            }

            public String getStartDate() {
                return startDate;
            }
        }
    }
}
