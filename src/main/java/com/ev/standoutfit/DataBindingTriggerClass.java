/*
 * Declares an empty class with no fields or methods.
 */
package com.ev.standoutfit;

public class DataBindingTriggerClass {
}
