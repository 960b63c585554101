/*
 * Shows a Swing window that reads an IPv4 address from four text fields and a prefix length from a
 * slider, then displays the mask, network address, host part and broadcast address. The
 * constructor builds two eight-row columns, fills in default values, computes once, and only then
 * attaches listeners. From then on, moving the slider or pressing Enter in any field calls
 * berechnenUndAusgeben, which validates the input and updates the right-hand labels. A single
 * IPAdresse instance is reused across all recalculations.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Ein Rechner für IP-Adressen.
 * Über eine grafische Oberfläche können IP-Adresse und Subnetmaske eingegeben werden.
 */
public class IPRechner extends JFrame{

	/** Das Panel für den Inhalt. */
	private JPanel panelInhalt= new JPanel(new BorderLayout());
	
	/** Das Panel auf der linken Seite. */
	private JPanel panelLinks= new JPanel(new GridLayout(8,1));
	
	/** Das Panel auf der reechten Seite. */
	private JPanel panelRechts= new JPanel(new GridLayout(8,1));
	
	/** Die Label links. */
	private JLabel labelIP= new JLabel("IP-Adresse", JLabel.RIGHT);
	/**
	 * The remaining left-hand captions; each sits in the same grid row as the matching component
	 * on the right.
	 */
	private JLabel labelSM= new JLabel("Subnetmask", JLabel.RIGHT);
	private JLabel labelNetz= new JLabel("Netzadresse", JLabel.RIGHT);
	private JLabel labelBroadcast= new JLabel("Broadcastadresse", JLabel.RIGHT);
	
	/** Das Panel mit IP-Adresse. */
	private JPanel panelIP= new JPanel(new FlowLayout());
	
	/** Die Textfelder für die IP-Adresse. */
	private JTextField textfieldIP1= new JTextField(3);
	/**
	 * The other three octets; the width of 3 columns fits the three digits of values up to 255.
	 */
	private JTextField textfieldIP2= new JTextField(3);
	private JTextField textfieldIP3= new JTextField(3);
	private JTextField textfieldIP4= new JTextField(3);
	
	/** Das Panel mit Subnetmask. */
	private JPanel panelSM= new JPanel(new BorderLayout());
	
	/** Der Schieberegler für die Subnetmask. */
	private JSlider sliderSM= new JSlider();
	
	/** Die Label rechts. */
	private JLabel labelSMKurz= new JLabel("/24", JLabel.CENTER);
	/**
	 * These placeholder texts are overwritten by the first berechnenUndAusgeben call in the
	 * constructor.
	 */
	private JLabel labelSMBinaer= new JLabel("1111111.00..", JLabel.CENTER);
	private JLabel labelSMDezimal= new JLabel("255.0..", JLabel.CENTER);
	private JLabel labelNetzadresse= new JLabel("192.168.13.0", JLabel.CENTER);
	private JLabel labelHostadresse= new JLabel("192.168.13.0", JLabel.CENTER);
	private JLabel labelBroadcastadresse= new JLabel("192.168.13.255", JLabel.CENTER);
	
	/** Die IP-Adresse, die intern verwaltet und berechnet wird. */
	private IPAdresse ipadresse;
	/**
	 * Startet die Anwendung.
	 * @param args Nicht genutzt.
	 */
	public static void main(String[] args)
	{
		new IPRechner();
	}
	
	/**
	 * Standard-Konstruktor: Baut komplette GUI auf. 
	 */
	public IPRechner() {
		setTitle("IP-Rechner");
		setSize(420,400);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		textfieldIP1.setHorizontalAlignment(JTextField.CENTER);
		textfieldIP2.setHorizontalAlignment(JTextField.CENTER);
		textfieldIP3.setHorizontalAlignment(JTextField.CENTER);
		textfieldIP4.setHorizontalAlignment(JTextField.CENTER);
		
		// The range 0 to 32 matches the prefix lengths setSubnetmask handles, and the major ticks
		// every 8 mark the octet boundaries.
		sliderSM.setMinimum(0);
		sliderSM.setMaximum(32);
		sliderSM.setMinorTickSpacing(1);
		sliderSM.setMajorTickSpacing(8);
		sliderSM.setPaintTicks(true);
		sliderSM.setPaintLabels(true);
		
		setContentPane(panelInhalt);
		// Both columns are 8-row grids filled in add order, so the left labels and the right
		// components must be added in the same sequence or the rows no longer line up.
		panelInhalt.add(panelLinks, BorderLayout.WEST);
		panelLinks.add(labelIP);
		panelLinks.add(labelSM);
		panelLinks.add(new JLabel("Subnetmask kurz", JLabel.RIGHT));
		panelLinks.add(new JLabel("Subnetmask binär", JLabel.RIGHT));
		panelLinks.add(new JLabel("Subnetmask dezimal", JLabel.RIGHT));
		panelLinks.add(labelNetz);
		panelLinks.add(new JLabel("Hostanteil", JLabel.RIGHT));
		panelLinks.add(labelBroadcast);
		panelInhalt.add(panelRechts, BorderLayout.CENTER);
		// Row 1 on the right is the four octet fields, separated by dot labels.
		panelRechts.add(panelIP);
		panelIP.add(textfieldIP1);	
			panelIP.add(new JLabel("."));
		panelIP.add(textfieldIP2);
			panelIP.add(new JLabel("."));
		panelIP.add(textfieldIP3);
			panelIP.add(new JLabel("."));
		panelIP.add(textfieldIP4);
		panelRechts.add(sliderSM);
		panelRechts.add(labelSMKurz);
		panelRechts.add(labelSMBinaer);
		panelRechts.add(labelSMDezimal);
		panelRechts.add(labelNetzadresse);
		panelRechts.add(labelHostadresse);
		panelRechts.add(labelBroadcastadresse);
		
		// Eine IP-Adresse erzeugen
		ipadresse = new IPAdresse();
		
		
		// Defaults are set before any listener is registered, so they trigger no recalculation by
		// themselves.
		textfieldIP1.setText("192");
		textfieldIP2.setText("168");
		textfieldIP3.setText("13");
		textfieldIP4.setText("47");
		sliderSM.setValue(24);
		
		// This explicit call is required because the listeners are attached afterwards; without it
		// the placeholder texts would remain until the first user action.
		berechnenUndAusgeben();
		
		// JSlider sends change events while the knob is being dragged, so the output follows every
		// intermediate prefix length.
		sliderSM.addChangeListener(new ChangeListener() 
		{
			@Override
			public void stateChanged(ChangeEvent e) {
				berechnenUndAusgeben();
			}
		});
		
		//Wenn etwas in ein Textfeld eingetragen wird
		//soll die Methode berechnenUndAusgeben() aufgerufen werden
		textfieldIP1.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) {
				berechnenUndAusgeben();
				
			}
		});
		// An ActionListener on a JTextField fires only on Enter; typing alone does not recompute.
		textfieldIP2.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) {
				berechnenUndAusgeben();
				
			}
		});
		textfieldIP3.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) {
				berechnenUndAusgeben();
				
			}
		});
		textfieldIP4.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) {
				berechnenUndAusgeben();
				
			}
		});
		setVisible(true);
	}
	
	/**
	 * Berechnet alle Restliche Felder anhand der eingetragenen IP-Adresse und der Subnetmask
	 * .
	 */
	protected void berechnenUndAusgeben() {
		// These zeros are only passed on when all four fields are valid, so they never reach the
		// output.
		int ip1=0;
		int	ip2=0;
		int	ip3=0;
		int	ip4=0;
		boolean ok = true;
		
		try 
		{
			// Empty or non-numeric text throws NumberFormatException, while text such as "300"
			// parses but fails the range check; both cases turn the field red. Each field is
			// checked separately, so every bad field is marked, not just the first.
			ip1 = Integer.parseInt(textfieldIP1.getText());
			if (ip1 >= 0 && ip1 <= 255) 
			{
				textfieldIP1.setBackground(Color.WHITE);
			} 
			else 
			{
				ok = false;
				textfieldIP1.setBackground(Color.RED);
			}
		} 
		catch (NumberFormatException ne) 
		{
			ok = false;
			textfieldIP1.setBackground(Color.RED);
		}
		
		try 
		{
			ip2 = Integer.parseInt(textfieldIP2.getText());
			if (ip2 >= 0 && ip2 <= 255) 
			{
				textfieldIP2.setBackground(Color.WHITE);
			} 
			else 
			{
				ok = false;
				textfieldIP2.setBackground(Color.RED);
			}
		} 
		catch (NumberFormatException ne) 
		{
			ok = false;
			textfieldIP2.setBackground(Color.RED);
		}
		
		try 
		{
			ip3 = Integer.parseInt(textfieldIP3.getText());
			if (ip3 >= 0 && ip3 <= 255) 
			{
				textfieldIP3.setBackground(Color.WHITE);
			} 
			else 
			{
				ok = false;
				textfieldIP3.setBackground(Color.RED);
			}
		} 
		catch (NumberFormatException ne) 
		{
			ok = false;
			textfieldIP3.setBackground(Color.RED);
		}
		
		try 
		{
			ip4 = Integer.parseInt(textfieldIP4.getText());
			if (ip4 >= 0 && ip4 <= 255) 
			{
				textfieldIP4.setBackground(Color.WHITE);
			} 
			else 
			{
				ok = false;
				textfieldIP4.setBackground(Color.RED);
			}
		} 
		catch (NumberFormatException ne) 
		{
			ok = false;
			textfieldIP4.setBackground(Color.RED);
		}
		
		// Subnetz-Maske in ipadresse setzen und rechts anzeigen
		int sm = sliderSM.getValue();
		ipadresse.setSubnetmask(sm);
		labelSMKurz.setText("/" + sm);
		labelSMBinaer.setText(ipadresse.getSMBin());
		labelSMDezimal.setText(ipadresse.getSM());
		
		

		// setIP is called only on this branch, so after invalid input ipadresse still holds the
		// last valid address.
		if(ok)
		{
			// noch ausstehende Ausgaben fuer IP erzeugen und rechts ausgeben
			ipadresse.setIP(ip1, ip2, ip3, ip4);
			labelNetzadresse.setText(ipadresse.getNetz());
			labelHostadresse.setText(ipadresse.getHost());
			labelBroadcastadresse.setText(ipadresse.getBroadcast());
		}
		
		

		else
		{
			// falsche Eingabe
			labelNetzadresse.setText("---.---.---.---");
			// Dashes replace all three address outputs so that no stale result is shown for
			// invalid input.
			labelHostadresse.setText("---.---.---.---");
			labelBroadcastadresse.setText("---.---.---.---");
		}
	}
}
