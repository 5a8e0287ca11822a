package com.teltania.entity;

/**
 * The server's answer to a download report.
 */
public class DownImplEntity extends BaseEntity {
}
