package com.jess.arms.event;

/**
 * EventBus event posted when a buy countdown reaches zero.
 */
public class TimerCompleteEvent {
}
