/*
 * Runs one XML web request off the UI thread while a non-cancelable progress dialog is shown, and
 * turns each <hdwallpaper> entry of the reply into a wallpaper object. The constructor stores the
 * request code in the static requestNumber, which doInBackground uses to pick the endpoint and the
 * list to fill. A second chain keyed on the static requestNumber1 can post again in the same run.
 * Each parse takes the first <list> element, walks its <hdwallpaper> descendants and reads child
 * tag text through getValueFromNode. onPostExecute closes the dialog and, for CODE_WP1, hands the
 * list back to the ExitActivity.
 */
package mg.face.changer.photo.httphelper;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;

import mg.face.changer.photo.ExitActivity;
import mg.face.changer.photo.utils.Constant;
import mg.face.changer.photo.utils.wallpaper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Generic types are String request bodies in, an Integer progress type that the shown code never
 * publishes, and a Long result that doInBackground always returns as null.
 */
public class HttpHelper extends AsyncTask<String, Integer, Long> {

    private ExitActivity activity_ExitActivity;
    String Register_massage;
    private WebAPIRequest webAPIRequest = new WebAPIRequest();
    private ProgressDialog dialog;
    private String loadingMessage;
    /**
     * Static, so shared by every instance: constructing a new HttpHelper overwrites requestNumber
     * for any task still running, which may then read the new code. requestNumber1 is not assigned
     * in this class and defaults to 0 unless set from outside.
     */
    public static int requestNumber, requestNumber1;
    /**
     * Holds the most recently parsed reply; a post from the second chain replaces the document
     * from the first.
     */
    private Document response_xml;

    wallpaper wp = new wallpaper();
    /**
     * One result list per request code. Each branch replaces its list with a fresh one before
     * filling it, so a reply with no entries leaves an empty list, while a null reply leaves the
     * list as it was.
     */
    ArrayList<wallpaper> arr_wp_subtosubcat = new ArrayList<wallpaper>();
    ArrayList<wallpaper> arr_wp_subtosubcat_grid = new ArrayList<wallpaper>();
    ArrayList<wallpaper> arr_wp_subcat = new ArrayList<wallpaper>();
    ArrayList<wallpaper> arr_wp = new ArrayList<wallpaper>();
    ArrayList<wallpaper> arr_wp1 = new ArrayList<wallpaper>();
    ArrayList<wallpaper> arr_clickgrid = new ArrayList<wallpaper>();
    ArrayList<wallpaper> arr_wp_subcat_grid = new ArrayList<wallpaper>();

    /**
     * The dialog is built against the activity and made non-cancelable, so the back key cannot
     * hide it while the request runs; msg is applied only when onPreExecute shows it.
     */
    public HttpHelper(int request_num, ExitActivity activity, String msg) {
        activity_ExitActivity = activity;
        requestNumber = request_num;
        dialog = new ProgressDialog(activity_ExitActivity);
        dialog.setCancelable(false);
        this.loadingMessage = msg;
    }


    @Override
    protected void onPreExecute() {

        // Runs on the UI thread before doInBackground, so the message appears before any network
        // work starts.
        if (dialog != null) {
            dialog.setMessage(loadingMessage);
            dialog.show();
        }

    }

    /**
     * Works through two if-else chains in order, the first on requestNumber and the second mostly
     * on requestNumber1, so one run can post twice, each time with value[0] as the body. Callers
     * must pass at least one string whenever a branch matches, or value[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    protected Long doInBackground(String... value) {

        if (requestNumber == Constant.CODE_WP1) {
            String request = value[0];
            // performPost makes the blocking network call here on the worker thread; a null
            // document skips parsing entirely.
            response_xml = webAPIRequest.performPost(Constant.Common_more_link, request);
            if (response_xml != null) {

                NodeList root = response_xml.getElementsByTagName("list");
                // performPost gives null for a reply without a <list> element, such as an error
                // document, so item(0) is not null here and such a reply leaves the list empty.
                Element childnode_root = (Element) root.item(0);

                arr_wp1 = new ArrayList<wallpaper>();

                // getElementsByTagName searches all descendants, so <hdwallpaper> elements nested
                // at any depth under the first <list> are collected in document order.
                NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");
                for (int i = 0; i < nodelist_hdwallpaper.getLength(); i++) {
                    wallpaper mainwp = new wallpaper();
                    // The cast holds because getElementsByTagName returns only element nodes.
                    Element ch_node1 = (Element) nodelist_hdwallpaper.item(i);
                    try {

                        // A missing child tag yields an empty string rather than null, because
                        // getValueFromNode swallows the lookup failure; an entry holding only
                        // <id>5</id> is still added, with check, link, name and images set to "".
                        mainwp.check = getValueFromNode(ch_node1, "check");
                        mainwp.id = getValueFromNode(ch_node1, "id");
                        mainwp.link = getValueFromNode(ch_node1, "link");
                        mainwp.name = getValueFromNode(ch_node1, "name");
                        mainwp.images = getValueFromNode(ch_node1, "images");
                        // applink is read only in this CODE_WP1 branch; the other branches leave
                        // it unset on their objects.
                        mainwp.applink = getValueFromNode(ch_node1, "applink");
                        // Added only after every field is read, so an exception inside the try
                        // drops the whole entry instead of adding a partial one.
                        arr_wp1.add(mainwp);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestNumber == Constant.CODE_WP) {
            String request = value[0];
            response_xml = webAPIRequest.performPost(Constant.Bolliwood_Url, request);
            if (response_xml != null) {

                NodeList root = response_xml.getElementsByTagName("list");
                Element childnode_root = (Element) root.item(0);

                arr_wp = new ArrayList<wallpaper>();

                NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");
                for (int i = 0; i < nodelist_hdwallpaper.getLength(); i++) {
                    wallpaper mainwp = new wallpaper();
                    Element ch_node1 = (Element) nodelist_hdwallpaper.item(i);
                    try {

                        mainwp.check = getValueFromNode(ch_node1, "check");
                        mainwp.id = getValueFromNode(ch_node1, "id");
                        mainwp.link = getValueFromNode(ch_node1, "link");
                        mainwp.name = getValueFromNode(ch_node1, "name");
                        mainwp.images = getValueFromNode(ch_node1, "images");
                        arr_wp.add(mainwp);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestNumber == Constant.CODE_CLICK_GRID) {
            String request = value[0];
            response_xml = webAPIRequest.performPost(Constant.Bolliwood_Url, request);
            if (response_xml != null) {

                NodeList root = response_xml.getElementsByTagName("list");
                Element childnode_root = (Element) root.item(0);

                arr_clickgrid = new ArrayList<wallpaper>();

                NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");
                for (int i = 0; i < nodelist_hdwallpaper.getLength(); i++) {
                    wallpaper clickgrid = new wallpaper();
                    Element ch_node1 = (Element) nodelist_hdwallpaper.item(i);
                    try {

                        clickgrid.check = getValueFromNode(ch_node1, "check");
                        clickgrid.id = getValueFromNode(ch_node1, "id");
                        clickgrid.link = getValueFromNode(ch_node1, "link");
                        clickgrid.name = getValueFromNode(ch_node1, "name");
                        clickgrid.images = getValueFromNode(ch_node1, "images");
                        arr_clickgrid.add(clickgrid);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestNumber == Constant.CODE_CLICK_SUBCAT) {
            String request = value[0];
            response_xml = webAPIRequest.performPost(Constant.Bolliwood_Url, request);
            if (response_xml != null) {

                NodeList root = response_xml.getElementsByTagName("list");
                Element childnode_root = (Element) root.item(0);

                arr_wp_subcat = new ArrayList<wallpaper>();

                NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");
                for (int i = 0; i < nodelist_hdwallpaper.getLength(); i++) {
                    wallpaper subcat = new wallpaper();
                    Element ch_node1 = (Element) nodelist_hdwallpaper.item(i);
                    try {

                        subcat.check = getValueFromNode(ch_node1, "check");
                        subcat.id = getValueFromNode(ch_node1, "id");
                        subcat.link = getValueFromNode(ch_node1, "link");
                        subcat.name = getValueFromNode(ch_node1, "name");
                        subcat.images = getValueFromNode(ch_node1, "images");
                        arr_wp_subcat.add(subcat);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestNumber == Constant.CODE_CLICK_SUBTOSUBCAT) {
            String request = value[0];
            response_xml = webAPIRequest.performPost(Constant.Common_link, request);
            if (response_xml != null) {

                NodeList root = response_xml.getElementsByTagName("list");
                Element childnode_root = (Element) root.item(0);

                arr_wp_subtosubcat = new ArrayList<wallpaper>();

                NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");
                for (int i = 0; i < nodelist_hdwallpaper.getLength(); i++) {
                    wallpaper sub2cat = new wallpaper();
                    Element ch_node1 = (Element) nodelist_hdwallpaper.item(i);
                    try {

                        sub2cat.check = getValueFromNode(ch_node1, "check");
                        sub2cat.id = getValueFromNode(ch_node1, "id");
                        sub2cat.link = getValueFromNode(ch_node1, "link");
                        sub2cat.name = getValueFromNode(ch_node1, "name");
                        sub2cat.images = getValueFromNode(ch_node1, "images");
                        arr_wp_subtosubcat.add(sub2cat);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Second chain: its first two branches test requestNumber1 and post to Bolliwood_Url1,
        // replacing any arr_wp or arr_clickgrid that the first chain built in this run.
        if (requestNumber1 == Constant.CODE_WP) {
            String request = value[0];
            response_xml = webAPIRequest.performPost(Constant.Bolliwood_Url1, request);
            if (response_xml != null) {

                NodeList root = response_xml.getElementsByTagName("list");
                Element childnode_root = (Element) root.item(0);

                arr_wp = new ArrayList<wallpaper>();

                NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");
                for (int i = 0; i < nodelist_hdwallpaper.getLength(); i++) {
                    wallpaper mainwp = new wallpaper();
                    Element ch_node1 = (Element) nodelist_hdwallpaper.item(i);
                    try {

                        mainwp.check = getValueFromNode(ch_node1, "check");
                        mainwp.id = getValueFromNode(ch_node1, "id");
                        mainwp.link = getValueFromNode(ch_node1, "link");
                        mainwp.name = getValueFromNode(ch_node1, "name");
                        mainwp.images = getValueFromNode(ch_node1, "images");
                        arr_wp.add(mainwp);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestNumber1 == Constant.CODE_CLICK_GRID) {
            String request = value[0];
            response_xml = webAPIRequest.performPost(Constant.Bolliwood_Url1, request);
            if (response_xml != null) {

                NodeList root = response_xml.getElementsByTagName("list");
                Element childnode_root = (Element) root.item(0);

                arr_clickgrid = new ArrayList<wallpaper>();

                NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");
                for (int i = 0; i < nodelist_hdwallpaper.getLength(); i++) {
                    wallpaper clickgrid = new wallpaper();
                    Element ch_node1 = (Element) nodelist_hdwallpaper.item(i);
                    try {

                        clickgrid.check = getValueFromNode(ch_node1, "check");
                        clickgrid.id = getValueFromNode(ch_node1, "id");
                        clickgrid.link = getValueFromNode(ch_node1, "link");
                        clickgrid.name = getValueFromNode(ch_node1, "name");
                        clickgrid.images = getValueFromNode(ch_node1, "images");
                        arr_clickgrid.add(clickgrid);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestNumber == Constant.CODE_CLICK_SUBTOSUBCAT_GRID) {
            String request = value[0];
            response_xml = webAPIRequest.performPost(Constant.Common_link, request);
            if (response_xml != null) {

                NodeList root = response_xml.getElementsByTagName("list");
                Element childnode_root = (Element) root.item(0);

                arr_wp_subtosubcat_grid = new ArrayList<wallpaper>();

                NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");
                for (int i = 0; i < nodelist_hdwallpaper.getLength(); i++) {
                    wallpaper sub2cat = new wallpaper();
                    Element ch_node1 = (Element) nodelist_hdwallpaper.item(i);
                    try {

                        sub2cat.check = getValueFromNode(ch_node1, "check");
                        sub2cat.id = getValueFromNode(ch_node1, "id");
                        sub2cat.link = getValueFromNode(ch_node1, "link");
                        sub2cat.name = getValueFromNode(ch_node1, "name");
                        sub2cat.images = getValueFromNode(ch_node1, "images");
                        arr_wp_subtosubcat_grid.add(sub2cat);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestNumber == Constant.CODE_CLICK_SUBCAT_GRID) {
            String request = value[0];
            response_xml = webAPIRequest.performPost(Constant.Bolliwood_Url, request);
            if (response_xml != null) {

                NodeList root = response_xml.getElementsByTagName("list");
                Element childnode_root = (Element) root.item(0);

                arr_wp_subcat_grid = new ArrayList<wallpaper>();

                NodeList nodelist_hdwallpaper = childnode_root.getElementsByTagName("hdwallpaper");
                for (int i = 0; i < nodelist_hdwallpaper.getLength(); i++) {
                    wallpaper subcat = new wallpaper();
                    Element ch_node1 = (Element) nodelist_hdwallpaper.item(i);
                    try {

                        subcat.check = getValueFromNode(ch_node1, "check");
                        subcat.id = getValueFromNode(ch_node1, "id");
                        subcat.link = getValueFromNode(ch_node1, "link");
                        subcat.name = getValueFromNode(ch_node1, "name");
                        subcat.images = getValueFromNode(ch_node1, "images");
                        arr_wp_subcat_grid.add(subcat);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The Long result is always null; data reaches callers only through the lists and the
        // activity callback.
        return null;

    }

    /**
     * Runs on the UI thread after doInBackground returns; the dialog is dismissed for every
     * request code, even when the reply was null.
     */
    @Override
    protected void onPostExecute(Long result) {

        if (dialog != null) {
            dialog.dismiss();
        }
        // Reads the static requestNumber at this moment, so it reflects any value set by a newer
        // HttpHelper. arr_wp1 may be empty but is not null, since it is initialized at
        // construction.
        if (requestNumber == Constant.CODE_WP1) {

            activity_ExitActivity.setBackApiResponse(requestNumber, arr_wp1);
        }
    }

    /**
     * Returns the text of the first descendant named tagName, joining all its child node values in
     * order: <name>Big</name> gives "Big", and text split into "Bi" and "g" also gives "Big". A
     * missing tag or an empty element such as <name/> gives "". Any exception is swallowed, so the
     * caller never sees a failure; a child whose value is null makes concat throw, and the text
     * gathered so far is returned.
     */
    String getValueFromNode(Element childNode, String tagName) {
        String strValue = "";

        try {
            Element node = (Element) childNode.getElementsByTagName(
                    tagName).item(0);

            for (int i = 0; i < node.getChildNodes().getLength(); i++) {
                strValue = strValue.concat(node.getChildNodes().item(i)
                        .getNodeValue());
            }

            return strValue;
        } catch (Exception ex) {

        }

        return strValue;
    }

    /**
     * Treats null and "" as 0; any other text goes straight to Integer.parseInt, so "42" gives 42
     * while " 42" or "4.2" throws NumberFormatException to the caller.
     */
    int parseIntValue(String strValue) {
        int value = 0;
        if (strValue != null && strValue.length() > 0) {
            value = Integer.parseInt(strValue);
        }

        return value;
    }

    /**
     * Same rule as parseIntValue for float: "2.5" gives 2.5f, null or "" gives 0, and unparsable
     * text throws NumberFormatException.
     */
    float parseFloatValue(String strValue) {
        float value = 0;
        if (strValue != null && strValue.length() > 0) {
            value = Float.parseFloat(strValue);
        }

        return value;
    }

    /**
     * Double version of the same rule; the null and empty checks come first, so only non-empty
     * text reaches Double.parseDouble, which would throw on "".
     */
    double parseDoubleValue(String strValue) {
        double value = 0;
        if (strValue != null && strValue.length() > 0) {
            value = Double.parseDouble(strValue);
        }

        return value;
    }

}
