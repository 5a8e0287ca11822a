package com.teltania.entity;

/**
 * The server's answer to a product-click report.
 */
public class ProductTrackEntity extends BaseEntity {
}
