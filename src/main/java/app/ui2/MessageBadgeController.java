package app.ui2;

/**
 * What the message screen asks of its presenter: recount the unread messages and update the
 * badges.
 */
public interface MessageBadgeController {
    void refreshBadges();
}
