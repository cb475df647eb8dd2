/*
 * Stand-in for the VerticalTabLayout library (q.rorbin.verticaltablayout), written for this project
 * from its call sites; it is not the library's code.
 */
package q.rorbin.verticaltablayout.widget;

/** What a tab shows: a title (and, in the library, an icon and a badge, unused here). */
public interface ITabView {

    /** A tab's badge. The project gives none (null). */
    class TabBadge {
        private TabBadge() {
        }
    }

    /** A tab's icon. The project gives none (null). */
    class TabIcon {
        private TabIcon() {
        }
    }

    /** A tab's title: its text, its colours when selected and not, and its size in sp. */
    class TabTitle {
        private final String content;
        private final int colorSelected;
        private final int colorNormal;
        private final int textSize;

        private TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            textSize = builder.textSize;
        }

        String getContent() {
            return content;
        }

        int getColorSelected() {
            return colorSelected;
        }

        int getColorNormal() {
            return colorNormal;
        }

        int getTextSize() {
            return textSize;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;
            private int textSize = 16;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public Builder setTextSize(int sizeSp) {
                this.textSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
