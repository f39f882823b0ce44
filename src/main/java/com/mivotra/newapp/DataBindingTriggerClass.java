/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.mivotra.newapp;

public class DataBindingTriggerClass {
}
