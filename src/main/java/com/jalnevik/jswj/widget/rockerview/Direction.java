/*
 * The four joystick directions, plus NO for no direction or a released joystick.
 */
package com.jalnevik.jswj.widget.rockerview;

/**
 * 摇杆方向，NO 表示没有方向
 */
public enum Direction {
    UP, DOWN, LEFT, RIGHT, NO
}
