/*
 * Decodes one fixed-length binary navigation record into a row of text columns. The constructor
 * gives the base Decoder a 4-byte start pattern and a 132-byte frame length through DecodeInit.
 * InterpretFrame then checks the length and version words in the inherited Bytes_Frame buffer and
 * reads 29 fields at fixed offsets. It appends their text forms in the same order as the column
 * names built by GetFileHeading. Only a frame that passes both checks is added to the output list.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class KM_BINARY_Decoder  extends Decoder {
    private Encoder  Encod ;

    public KM_BINARY_Decoder(Encoder Encod) {
        super();
        this.Encod = Encod;
        // Turns the inherited curve-plot switch off; InterpretFrame here never reads it and builds
        // a text row for every frame that passes its checks.
        SetCurvePlotImplementation(false);
        
        //Starting block para deteccion de datos validos
        int Start_Blk_Length=4;
        byte Start_Blk[]= new byte[Start_Blk_Length];
        Start_Blk[0]=(byte)0x23;
        Start_Blk[1]=(byte)0x4b;
        Start_Blk[2]=(byte)0x4d;
        Start_Blk[3]=(byte)0x42;
        // Total frame size in bytes; it must match the length word checked in InterpretFrame, and
        // the last field, a float at offset 128, ends exactly at byte 132.
        int Length_Blk=132;

        // Hands the start pattern, its 4-byte length and the 132-byte frame length to the base
        // Decoder.
        DecodeInit(  0,  Length_Blk,  Start_Blk, Start_Blk_Length) ;

    }
    /**
     * Joins the 29 column names with the separator Info currently holds; the order must stay in
     * step with the appends in InterpretFrame, or values land under the wrong heading.
     */
    public String GetFileHeading() {
        String sep =  Info.GetSeparator();
        return
         "utc_time_s(s)"+ sep + "utc_time_ns(ns)"+ sep + "status(hexa)"+ sep +
         "latitude(deg)"+ sep + "longitude(deg)"+ sep +  "altitude(m)"+ sep +
         "roll(deg)"+ sep + "pitch(deg)"+ sep +  "heading(deg)"+ sep +
         "Heave(m)"+ sep + "roll_rate(deg/s)"+ sep +  "pitch_rate(deg/s)"+ sep +
         "heading_rate(deg/s)"+ sep + "north_speed(m/s)"+ sep +  "east_speed(m/s)"+ sep +
         "vertical_speed(m/s)"+ sep + "northing_sd(m)"+ sep +  "easting_sd(m)"+ sep +
         "height_sd(m)"+ sep + "roll_sd(deg)"+ sep +  "pitch_sd(deg)"+ sep +
         "heading_sd(deg)"+ sep + "heave_sd(m)"+ sep +  "north_acc(m/s2)"+ sep +
         "east_acc(m/s2)"+ sep + "vertical_acc(m/s2)"+ sep +  "delayed_heave_utc_time_s(s)"+ sep +
         "delayed_heave_utc_time_ns(ns)"+ sep + "delayed_heave((m)";

    }

//KM BINARY
 public int InterpretFrame(byte Decoded_Frame[], int Lenght){
     // Fields come from the inherited Bytes_Frame buffer; the 2-byte length word at offset 4 must
     // equal the 132 given to DecodeInit, and any other value rejects the frame.
     int len = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,4,0);
     
        if (len!=132)
            {
            // On rejection the error text stays in InterpretedFrame but is not added to the list,
            // and -1 is returned.
            InterpretedFrame=InterpretString("Length error");
            return -1;
            }  
        // The version word follows at offset 6, and only version 1 is accepted.
        int ver = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,6,0);
        if (ver!=1)
            {
            InterpretedFrame=InterpretString("Version error");
            return -1;
            }       
        // Fields are packed back to back: three 4-byte unsigned words from offset 8, doubles at 20
        // and 28, then 4-byte floats from 36, such as roll at 36+4 = 40, apart from the unsigned
        // time words at 120 and 124.
        long utc_time_s = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,8,0);
        long utc_time_ns = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,12,0);
        long status = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,16,0);
        double latitude = Convert_8Bytes_to_Double(Bytes_Frame,20,0);
        double longitude = Convert_8Bytes_to_Double(Bytes_Frame,28,0);
        float altitude = Convert_4Bytes_to_Float(Bytes_Frame,36,0);
        float roll = Convert_4Bytes_to_Float(Bytes_Frame,40,0);
        float pitch = Convert_4Bytes_to_Float(Bytes_Frame,44,0);
        float heading = Convert_4Bytes_to_Float(Bytes_Frame,48,0);
        float Heave = Convert_4Bytes_to_Float(Bytes_Frame,52,0);
        float roll_rate = Convert_4Bytes_to_Float(Bytes_Frame,56,0);
        float pitch_rate = Convert_4Bytes_to_Float(Bytes_Frame,60,0);
        float heading_rate = Convert_4Bytes_to_Float(Bytes_Frame,64,0);
        float north_speed = Convert_4Bytes_to_Float(Bytes_Frame,68,0);
        float east_speed = Convert_4Bytes_to_Float(Bytes_Frame,72,0);
        float vertical_speed = Convert_4Bytes_to_Float(Bytes_Frame,76,0);
        float northing_sd = Convert_4Bytes_to_Float(Bytes_Frame,80,0);
        float easting_sd = Convert_4Bytes_to_Float(Bytes_Frame,84,0);
        float height_sd = Convert_4Bytes_to_Float(Bytes_Frame,88,0);
        float roll_sd = Convert_4Bytes_to_Float(Bytes_Frame,92,0);
        float pitch_sd = Convert_4Bytes_to_Float(Bytes_Frame,96,0);
        float heading_sd = Convert_4Bytes_to_Float(Bytes_Frame,100,0);
        float heave_sd = Convert_4Bytes_to_Float(Bytes_Frame,104,0);
        float north_acc = Convert_4Bytes_to_Float(Bytes_Frame,108,0);
        float east_acc = Convert_4Bytes_to_Float(Bytes_Frame,112,0);
        float vertical_acc = Convert_4Bytes_to_Float(Bytes_Frame,116,0);
        long delayed_heave_utc_time_s = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,120,0);
        long delayed_heave_utc_time_ns = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,124,0);
        float delayed_heave = Convert_4Bytes_to_Float(Bytes_Frame,128,0);
       
     //Interprétation comme texte de la trame
     InterpretedFrame=InterpretIntegerAsInt((int) utc_time_s);
     InterpretedFrame+=InterpretIntegerAsInt((int) utc_time_ns);
     InterpretedFrame+=InterpretIntegerAsHex((int) status);
     InterpretedFrame+=InterpretDouble(latitude);
     InterpretedFrame+=InterpretDouble(longitude);
     InterpretedFrame+=InterpretFloat(altitude);
     InterpretedFrame+=InterpretFloat(roll);
     InterpretedFrame+=InterpretFloat(pitch);
     InterpretedFrame+=InterpretFloat(heading);
     InterpretedFrame+=InterpretFloat(Heave);
     InterpretedFrame+=InterpretFloat(roll_rate);
     InterpretedFrame+=InterpretFloat(pitch_rate);
     InterpretedFrame+=InterpretFloat(heading_rate);
     InterpretedFrame+=InterpretFloat(north_speed);
     InterpretedFrame+=InterpretFloat(east_speed);
     InterpretedFrame+=InterpretFloat(vertical_speed);
     InterpretedFrame+=InterpretFloat(northing_sd);
     InterpretedFrame+=InterpretFloat(easting_sd);
     InterpretedFrame+=InterpretFloat(height_sd);
     InterpretedFrame+=InterpretFloat(roll_sd);
     InterpretedFrame+=InterpretFloat(pitch_sd);
     InterpretedFrame+=InterpretFloat(heading_sd);
     InterpretedFrame+=InterpretFloat(heave_sd);
     InterpretedFrame+=InterpretFloat(north_acc);
     InterpretedFrame+=InterpretFloat(east_acc);
     InterpretedFrame+=InterpretFloat(vertical_acc);
     InterpretedFrame+=InterpretIntegerAsInt((int) delayed_heave_utc_time_s);
     InterpretedFrame+=InterpretIntegerAsInt((int) delayed_heave_utc_time_ns);
     InterpretedFrame+=InterpretFloat(delayed_heave);
     // Only a frame that passed both checks reaches the list; 0 marks success.
     InterpretedFrame_AddToList( InterpretedFrame);

 return 0;   
}
 }
