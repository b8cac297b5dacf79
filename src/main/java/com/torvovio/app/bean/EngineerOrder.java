/*
 * Declares an empty class with no fields or methods.
 */
package com.torvovio.app.bean;

public class EngineerOrder {
}
