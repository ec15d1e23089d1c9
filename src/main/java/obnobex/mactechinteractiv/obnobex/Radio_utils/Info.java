package obnobex.mactechinteractiv.obnobex.Radio_utils;

public class Info {

    // HERE YOU CAN CHANGE YOUR STATION URL AND NAME
    public static String StationURL = "https://stream.radio.example/live/station.m3u";
    /**
     * The same name is hard-coded as the title in FragmentRadio, so change both together.
     */
    public static String StationName = "Sample Station FM";


    public static String GooglePlayURL = "";
    public static String WebviewURL = "";

    public static String MobileNo = "+39";

    //EMAIL ADDRESS
    public static String EmailId = "";
    public static String EmailSubject = "";
    public static String metaDataNoti = "";
}
