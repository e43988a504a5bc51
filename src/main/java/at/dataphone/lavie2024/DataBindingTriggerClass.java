/*
 * Empty public class with no fields, methods or constructors.
 */
package at.dataphone.lavie2024;

public class DataBindingTriggerClass {
}
