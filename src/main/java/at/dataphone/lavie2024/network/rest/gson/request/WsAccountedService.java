/*
 * One billed service line: the service oid and its quantity menge, held as BigDecimal so decimal
 * amounts keep their exact value.
 */
package at.dataphone.lavie2024.network.rest.gson.request;

import java.math.BigDecimal;

public class WsAccountedService {
    public Long oid;
    public BigDecimal menge;
}
