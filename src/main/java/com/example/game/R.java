package com.example.game;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099711;
        public static final int purple_200 = 2131100533;
        public static final int purple_500 = 2131100534;
        public static final int purple_700 = 2131100535;
        public static final int teal_200 = 2131100548;
        public static final int teal_700 = 2131100549;
        public static final int white = 2131100607;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131165374;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131231051;
        public static final int ic_launcher_foreground = 2131231052;

        private drawable() {
        }
    }

    public static final class id {
        public static final int FirstFragment = 2131361797;
        public static final int SecondFragment = 2131361805;
        public static final int action_FirstFragment_to_SecondFragment = 2131361845;
        public static final int action_SecondFragment_to_FirstFragment = 2131361846;
        public static final int action_settings = 2131361863;
        public static final int button_first = 2131361975;
        public static final int button_second = 2131361976;
        public static final int nav_graph = 2131362439;
        public static final int nav_host_fragment_content_main = 2131362441;
        public static final int textview_first = 2131362618;
        public static final int textview_second = 2131362619;
        public static final int webview = 2131362653;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558429;
        public static final int content_main = 2131558445;
        public static final int fragment_first = 2131558463;
        public static final int fragment_second = 2131558464;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_main = 2131689474;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_background = 2131755009;
        public static final int ic_launcher_foreground = 2131755010;
        public static final int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static final int action_settings = 2132017180;
        public static final int app_name = 2132017237;
        public static final int first_fragment_label = 2132017309;
        public static final int hello_first_fragment = 2132017310;
        public static final int hello_second_fragment = 2132017311;
        public static final int next = 2132017455;
        public static final int previous = 2132017461;
        public static final int second_fragment_label = 2132017466;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Game = 2132083277;
        public static final int Theme_Game_AppBarOverlay = 2132083278;
        public static final int Theme_Game_NoActionBar = 2132083279;
        public static final int Theme_Game_PopupOverlay = 2132083280;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;
        public static final int network_security_config = 2132213763;

        private xml() {
        }
    }
}
