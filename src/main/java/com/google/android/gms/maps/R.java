package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130968656;
        public static final int backgroundColor = 2130968684;
        public static final int cameraBearing = 2130968770;
        public static final int cameraMaxZoomPreference = 2130968771;
        public static final int cameraMinZoomPreference = 2130968772;
        public static final int cameraTargetLat = 2130968773;
        public static final int cameraTargetLng = 2130968774;
        public static final int cameraTilt = 2130968775;
        public static final int cameraZoom = 2130968776;
        public static final int latLngBoundsNorthEastLatitude = 2130969425;
        public static final int latLngBoundsNorthEastLongitude = 2130969426;
        public static final int latLngBoundsSouthWestLatitude = 2130969427;
        public static final int latLngBoundsSouthWestLongitude = 2130969428;
        public static final int liteMode = 2130969544;
        public static final int mapId = 2130969552;
        public static final int mapType = 2130969553;
        public static final int uiCompass = 2130970340;
        public static final int uiMapToolbar = 2130970341;
        public static final int uiRotateGestures = 2130970342;
        public static final int uiScrollGestures = 2130970343;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130970344;
        public static final int uiTiltGestures = 2130970345;
        public static final int uiZoomControls = 2130970346;
        public static final int uiZoomGestures = 2130970347;
        public static final int useViewLifecycle = 2130970361;
        public static final int zOrderOnTop = 2130970429;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131363053;
        public static final int none = 2131364099;
        public static final int normal = 2131364100;
        public static final int satellite = 2131364641;
        public static final int terrain = 2131364970;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = new int[]{2130968656, 2130968684, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130969425, 2130969426, 2130969427, 2130969428, 2130969544, 2130969552, 2130969553, 2130970340, 2130970341, 2130970342, 2130970343, 2130970344, 2130970345, 2130970346, 2130970347, 2130970361, 2130970429};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType = 15;
        public static final int MapAttrs_uiCompass = 16;
        public static final int MapAttrs_uiMapToolbar = 17;
        public static final int MapAttrs_uiRotateGestures = 18;
        public static final int MapAttrs_uiScrollGestures = 19;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static final int MapAttrs_uiTiltGestures = 21;
        public static final int MapAttrs_uiZoomControls = 22;
        public static final int MapAttrs_uiZoomGestures = 23;
        public static final int MapAttrs_useViewLifecycle = 24;
        public static final int MapAttrs_zOrderOnTop = 25;

        private styleable() {
        }
    }
}
