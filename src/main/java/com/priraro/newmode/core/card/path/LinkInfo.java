package com.priraro.newmode.core.card.path;

/**
 * The path that joins two linked cards.
 */
public class LinkInfo {
}
