/*
 * Declares an empty public class with no fields or methods.
 */
package at.dataphone.lavie2024.network.soap;

public class VieServiceTesting {
}
