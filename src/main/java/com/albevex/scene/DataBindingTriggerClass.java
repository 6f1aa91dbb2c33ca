/*
 * Declares an empty public class with no fields or methods.
 */
package com.albevex.scene;

public class DataBindingTriggerClass {
}
