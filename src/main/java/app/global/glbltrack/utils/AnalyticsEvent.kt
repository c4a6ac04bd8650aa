package app.global.glbltrack.utils

/**
 * List of all custom analytics events
 */
enum class AnalyticsEvent {
    /**
     * Each constant's name is sent as the event name, so renaming one changes what is reported.
     */
    TRACK_PURCHASE,
    IS_ACKNOWLEDGE_PURCHASE,
    INSTALL_WITH_EXPERIMENT,
    TYPE_DEEPLINK,
    CREATING_DEEP_LINK,
    SEND_DEEP_LINK_ORGANIC,
    SEND_DEEP_LINK_ERROR,
    SEND_DEEP_LINK_PARTNER
}
