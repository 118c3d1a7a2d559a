/*
 * Declares an empty final class with no members.
 */
package com.lorrero.dascom.module_health.shop.customer.activity;

public final class CustomerServiceActivity$$ExternalSyntheticBackport0 {
}
