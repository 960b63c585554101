/**
 * Die Klasse IPAdresse dient immer einer IP-Adresse.
 * Wenn der Wert der ip über setIP() gesetzt wurde,
 * liefrt die Methode getHost() den Host-Anteil der IP-Adresse,
 * die Methode getNetz() liefert den Netz-Anteil
 * und die Methode getBroadcast() die Broadcast-Adresse.
 * Hierfür wird eine Subnetz-Maske verwendet,
 * die mit setSubnetmask() gesetzt werden kann.
 */

public class IPAdresse
{
	/** Das erste Byte der IP-Adresse. */
	private int ip1; 
	
	/** Das zweite Byte der IP-Adresse. */
	private int ip2;
	
	/** Das dritte Byte der IP-Adresse. */
	private int ip3;
	
	/** Das vierte Byte der IP-Adresse. */
	private int ip4;
	
	/** Das erste Byte der Subnetzmaske */
	private int sm1;
	
	/** Das zweite Byte der Subnetzmaske */
	private int sm2;
	
	/** Das dritte Byte der Subnetzmaske */
	private int sm3;
	
	/** Das vierte Byte der Subnetzmaske */
	private int sm4;
	
	/**
	 * Setzt die IP-Adresse.
	 * @param ip1 Das erste Byte.
	 * @param ip2 Das zweite Byte.
	 * @param ip3 Das dritte Byte.
	 * @param ip4 Das vierte Byte.
	 */
	public void setIP(int ip1, int ip2, int ip3, int ip4)
	{
		// Values are stored unchecked; the other methods only give sensible results for 0 to 255.
		this.ip1=ip1;
		this.ip2=ip2;
		this.ip3=ip3;
		this.ip4=ip4;
	}
	
	/**
	 * Setzt die Subnetzmaske.
	 * Mögliche Werte
	 * @param sm Die Länge des Subnetz-Anteils (/24 etc.)
	 */
//	soll von 0-32 bei sm
	public void setSubnetmask(int sm) {
		// Reset first, because the loops below only add bits; without it a second call would build
		// on the old mask.
		sm1=0;
		sm2=0;
		sm3=0;
		sm4=0;
		// Each pass sets the top bit and shifts the earlier bits down one place. Example sm=3: 0
		// -> 128 -> 192 -> 224. After eight passes the byte stays at 255 (255+256=511,
		// 511>>1=255).
		for(int i=0;i<sm;i++) {
			sm1+=256;
			sm1=sm1>>1;
		}
		// For sm below 9 this loop does not run and sm2 stays 0; the same holds for the loops
		// below. Values above 32 give 255 in every byte, and negative values give 0.
		for(int i=0;i<sm-8;i++) {
			sm2+=256;
			sm2=sm2>>1;
		}
		for(int i=0;i<sm-16;i++) {
			sm3+=256;
			sm3=sm3>>1;
		}
		for(int i=0;i<sm-24;i++) {
			sm4+=256;
			sm4=sm4>>1;
		}
		
	}
	
	/**
	 * Liefert die IP-Adresse als String.
	 * @return Die IP-Adresse.
	 */
	public String getIP() {
		return ip1 + "." + ip2 + "." + ip3 + "." + ip4;
	}
	
	/**
	 * Liefert die Subnetzmaske als String.
	 * @return Die Subnetzmaske.
	 */
	public String getSM() {
		return sm1 + "." + sm2 + "." + sm3 + "." + sm4;
	}
	
	/**
	 * Liefert die Subnetzmaske als binärer String.
	 * @return Die Subnetzmaske.
	 */
	public String getSMBin() {
		return bin(sm1) + "." + bin(sm2) + "." + bin(sm3) + "." + bin(sm4);
	}	
	
	/**
	 * Liefert den Netz-Anteil der IP-Adresse.
	 * @return Der Netz-Anteil.
	 */
	public String getNetz() {
		return (ip1 & sm1) +"." +(ip2&sm2)+"."+(ip3&sm3)+"."+(ip4&sm4);
	}
	
	/**
	 * Liefert die Broadcast-Adresse.
	 * @return Die Broadcast-Adresse.
	 */
	public String getBroadcast() {
		// The minus binds tighter than the OR, so each byte is ip OR (255 - mask), which sets all
		// host bits. Example 47 | (255-0) = 255, so /24 gives 192.168.13.255.
		return (ip1 | 255-sm1) +"." +(ip2|255-sm2)+"."+(ip3|255-sm3)+"."+(ip4|255-sm4);
	}
	
	/**
	 * Liefert die unteren acht Bit einer Zahl als binären String.
	 * @return String
	 */
	private String bin(int zahl) {
		// Only bits 7 to 0 are read, so the result always has eight characters and higher bits are
		// ignored.
		String binaer="";
		int pot;
		for(int i=7;i>=0;i--) {
			 pot=1 << i;
			 if((zahl&pot)==0) {
				 binaer+="0";
			 }
			 else {
				 binaer+="1";
			 }
		}
		return binaer;
	}
	
	/**
	 * Liefert den Host-Anteil der IP-Adresse.
	 * @return Der Host-Anteil.
	 */
	public String getHost() {
		return (ip1 - (ip1&sm1)) +"." +(ip2 -(ip2&sm2))+"."+(ip3 -(ip3&sm3))+"."+(ip4 -(ip4&sm4));
	}
	
}
