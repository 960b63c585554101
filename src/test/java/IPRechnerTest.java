/*
 * Drives a freshly built IPRechner window through its private components. The helpers read those
 * components by reflection, type octets and fire Enter or move the mask slider, then compare the
 * result labels and the red or white field backgrounds. A new window is opened before each test
 * and disposed after it, so no state passes between tests.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Prüft die Abläufe des Fensters so, wie main() es erzeugt (braucht einen Bildschirm, z.B. Xvfb).
 */
public class IPRechnerTest {

	private IPRechner fenster;

	@Before
	public void oeffnen() {
		fenster = new IPRechner();
	}

	@After
	public void schliessen() {
		fenster.dispose();
	}

	/** Liest ein privates Feld des Fensters. */
	private <T> T feld(String name) throws Exception {
		// Throws NoSuchFieldException if a window field is renamed, so these names must match
		// IPRechner's declarations.
		java.lang.reflect.Field f = IPRechner.class.getDeclaredField(name);
		f.setAccessible(true);
		@SuppressWarnings("unchecked")
		T wert = (T) f.get(fenster);
		return wert;
	}

	private String text(String label) throws Exception {
		return this.<JLabel>feld(label).getText();
	}

	private void eingeben(String ip1, String ip2, String ip3, String ip4) throws Exception {
		this.<JTextField>feld("textfieldIP1").setText(ip1);
		this.<JTextField>feld("textfieldIP2").setText(ip2);
		this.<JTextField>feld("textfieldIP3").setText(ip3);
		this.<JTextField>feld("textfieldIP4").setText(ip4);
		// Only the second field gets an action event; the tests rely on its listener recalculating
		// from all four fields.
		this.<JTextField>feld("textfieldIP2").postActionEvent();
	}

	private void pruefeMaske(String kurz, String binaer, String dezimal) throws Exception {
		assertEquals(kurz, text("labelSMKurz"));
		assertEquals(binaer, text("labelSMBinaer"));
		assertEquals(dezimal, text("labelSMDezimal"));
	}

	private void pruefeAdressen(String netz, String host, String broadcast) throws Exception {
		assertEquals(netz, text("labelNetzadresse"));
		assertEquals(host, text("labelHostadresse"));
		assertEquals(broadcast, text("labelBroadcastadresse"));
	}

	/**
	 * Expects one flag per octet field, at least four: red marks an invalid octet, white a valid
	 * one.
	 */
	private void pruefeRot(boolean... rot) throws Exception {
		for (int i = 0; i < 4; i++) {
			assertEquals("Feld " + (i + 1), rot[i] ? Color.RED : Color.WHITE,
					this.<JTextField>feld("textfieldIP" + (i + 1)).getBackground());
		}
	}

	@Test
	public void startZeigtVorgabe() throws Exception {
		assertEquals("IP-Rechner", fenster.getTitle());
		assertEquals("47", this.<JTextField>feld("textfieldIP4").getText());
		assertEquals(24, this.<JSlider>feld("sliderSM").getValue());
		pruefeMaske("/24", "11111111.11111111.11111111.00000000", "255.255.255.0");
		pruefeAdressen("192.168.13.0", "0.0.0.47", "192.168.13.255");
	}

	@Test
	public void eingabeMitEnterRechnetNeu() throws Exception {
		eingeben("10", "0", "255", "40");
		pruefeRot(false, false, false, false);
		pruefeAdressen("10.0.255.0", "0.0.0.40", "10.0.255.255");
	}

	@Test
	public void schiebereglerRechnetMaskeUndAdressenNeu() throws Exception {
		JSlider slider = feld("sliderSM");
		slider.setValue(20);
		pruefeMaske("/20", "11111111.11111111.11110000.00000000", "255.255.240.0");
		// For /20 the third mask byte is 240, so 13 AND 240 is 0, the host keeps 13, and the
		// broadcast's third octet becomes 15.
		pruefeAdressen("192.168.0.0", "0.0.13.47", "192.168.15.255");
		slider.setValue(32);
		pruefeMaske("/32", "11111111.11111111.11111111.11111111", "255.255.255.255");
		pruefeAdressen("192.168.13.47", "0.0.0.0", "192.168.13.47");
		slider.setValue(0);
		pruefeMaske("/0", "00000000.00000000.00000000.00000000", "0.0.0.0");
		// At /0 the whole address is the host part, and every bit of the broadcast is set.
		pruefeAdressen("0.0.0.0", "192.168.13.47", "255.255.255.255");
	}

	@Test
	public void falscheEingabeWirdRotUndZeigtStriche() throws Exception {
		String striche = "---.---.---.---";
		eingeben("192", "", "13", "47");
		pruefeRot(false, true, false, false);
		pruefeAdressen(striche, striche, striche);
		// The mask labels follow the slider even while the address is invalid; only the address
		// labels stay dashed.
		this.<JSlider>feld("sliderSM").setValue(16);
		pruefeMaske("/16", "11111111.11111111.00000000.00000000", "255.255.0.0");
		pruefeAdressen(striche, striche, striche);

		// 256 does not fit in one byte, so the fourth field turns red even though it holds a
		// number.
		eingeben("192", "168", "13", "256");
		pruefeRot(false, false, false, true);
		pruefeAdressen(striche, striche, striche);

		eingeben("192", "168", "13", "47");
		pruefeRot(false, false, false, false);
		// The slider is still at 16 from above, so the valid address is evaluated as /16.
		pruefeAdressen("192.168.0.0", "0.0.13.47", "192.168.255.255");
	}
}
