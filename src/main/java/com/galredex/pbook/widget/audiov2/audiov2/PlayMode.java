package com.galredex.pbook.widget.audiov2.audiov2;

/**
 * How the radio list goes on after a program ends; kept by name in the program's info.id.
 */
public enum PlayMode {
    STATE_ORDER_Cycle,
    STATE_Single_Cycle
}
