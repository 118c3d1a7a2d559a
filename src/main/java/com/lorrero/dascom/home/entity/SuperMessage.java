/*
 * Empty class with no fields or methods; it only supplies a type.
 */
package com.lorrero.dascom.home.entity;

public class SuperMessage {
}
