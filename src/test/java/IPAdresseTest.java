/*
 * Checks IPAdresse's mask, network, host and broadcast output for a /19 prefix.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Prüft IPAdresse ohne Fenster, mit einer Maske, die innerhalb eines Bytes endet.
 */
public class IPAdresseTest {

	@Test
	public void rechnetMitMaskeInnerhalbEinesBytes() {
		IPAdresse adresse = new IPAdresse();
		adresse.setIP(172, 16, 77, 200);
		adresse.setSubnetmask(19);
		assertEquals("172.16.77.200", adresse.getIP());
		assertEquals("255.255.224.0", adresse.getSM());
		assertEquals("11111111.11111111.11100000.00000000", adresse.getSMBin());
		// 77 AND 224 gives 64; the low five bits give host 13, and setting them gives broadcast
		// 95.
		assertEquals("172.16.64.0", adresse.getNetz());
		assertEquals("0.0.13.200", adresse.getHost());
		assertEquals("172.16.95.255", adresse.getBroadcast());
	}
}
