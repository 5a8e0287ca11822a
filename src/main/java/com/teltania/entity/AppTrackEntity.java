package com.teltania.entity;

/**
 * The server's answer to a activation report.
 */
public class AppTrackEntity extends BaseEntity {
}
