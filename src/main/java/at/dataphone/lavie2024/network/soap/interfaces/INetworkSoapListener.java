/*
 * Declares a listener type for SOAP code that adds no members to INetworkListener.
 */
package at.dataphone.lavie2024.network.soap.interfaces;

import at.dataphone.lavie2024.network.handler.interfaces.INetworkListener;

public interface INetworkSoapListener extends INetworkListener {
}
