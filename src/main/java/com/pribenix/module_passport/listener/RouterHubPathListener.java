package com.pribenix.module_passport.listener;

/**
 * Told the deep link of the room page a room-access check decided on, instead of navigating
 * there.
 */
public interface RouterHubPathListener {

    void getHubPath(String path);
}
