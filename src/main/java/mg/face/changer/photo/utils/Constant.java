/*
 * Holds program-wide static values: integer codes, three empty string holders, addresses of remote
 * XML lists, an image size and an XML template. None of the fields is final, so any code can
 * reassign them while the program runs.
 */
package mg.face.changer.photo.utils;

public class Constant {

	/**
	 * The seven codes are all distinct, from 100 to 700, so each can be told apart when compared.
	 */
	public static int  CODE_WP = 100;
	public static int  CODE_CLICK_GRID = 200;
	public static int  CODE_CLICK_SUBCAT = 300;
	public static int  CODE_CLICK_SUBCAT_GRID = 500;
	public static int  CODE_CLICK_SUBTOSUBCAT = 400;
	public static int  CODE_CLICK_SUBTOSUBCAT_GRID = 600;
	public static int  CODE_WP1 = 700;	
	public static String Common_link ="";
	public static String Common_Tital = "";
	public static String Common_view_link = "";
	public static String Common_more_link = "https://content.example/s/facechanger.xml";
	public static String Wallpaper_Url = "https://content.example/s/wallpaper.xml";
	public static String Bolliwood_Url = "https://content.example/s/actress.xml";
	public static String Bolliwood_Url1 = "https://content.example/s/actress1.xml";
	public static String Actors_Url = "https://content.example/s/Actors.xml";
	public static String Amitabh_Url = "https://content.example/s/Amitabh_Bachhan.xml";
	public static String Ranbir_Url = "https://content.example/s/Ranbir_Kapoor.xml";
	public static String Salman_Url = "https://content.example/s/Salman_Khan.xml";
	public static String Shahid_Url = "https://content.example/s/Shahid_Kapoor.xml";
	public static String Shahrukh_Url = "https://content.example/s/Shahrukh_Khan.xml";
	
	public static int REQUIRED_IMG_SIZE=250;
	
	/**
	 * Format template with six %s slots, filled in the order check, id, link, name, images,
	 * applink, the same names as the fields of wallpaper; String.format inserts each argument as
	 * plain text without escaping.
	 */
	public static String WL_xml_req="<hdwallpaper>"+
							  "<check>%s</check>"+
							  "<id>%s</id>"+
							  "<link>%s</link>"+ 
							  "<name>%s</name>"+  	
	                      	  "<images>%s</images>"+ 
	                      	  "<applink>%s</applink>"+
							  "</hdwallpaper>";
	

}
