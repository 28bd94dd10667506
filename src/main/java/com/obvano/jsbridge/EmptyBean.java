package com.obvano.jsbridge;

/**
 * Stands in for a null data value in a JS callback, so the JSON handed to the page always has a
 * data key (serialised as {}).
 */
public class EmptyBean {
}
