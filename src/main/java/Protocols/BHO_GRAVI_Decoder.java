/*
 * Parses NMEA text sentences that start with '$', accepting GPGLL position and GPVTG velocity
 * sentences and rejecting any other header. Each call drops the two trailing bytes and checks the
 * checksum. It then splits the fields, validates them with RegExp_2 patterns and, on success,
 * appends the raw sentence to the output list and stores converted values in the Encoder. A
 * sentence that fails any check is replaced in the list by a message prefixed with its running
 * line number, and the method returns -1.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

import java.util.regex.Matcher;

public class BHO_GRAVI_Decoder extends Decoder {
    private Encoder Encod;

    public BHO_GRAVI_Decoder(Encoder Encod){
        this.Encod = Encod;
        SetCurvePlotImplementation(true);
        current_line = 0;
        // $GPGLL,3904.98514,N,00729.80570,W,115301.84,A*2D
        // $GPVTG,314.01,T,322.01,M,0.000,N,0.000,K*5E
        int Start_Blk_Length=1;
        byte[] Start_Blk={(byte)'$'};
        int Length_Blk=0;
        DecodeInit(1,Length_Blk,Start_Blk,Start_Blk_Length);
    }
    /**
     * Counts every sentence passed to InterpretFrame, valid or not, so error messages point to the
     * sentence's position in the stream.
     */
    private int current_line;

    @Override
    public  int InterpretFrame(byte Decoded_Frame[], int Lenght) {
        // Lenght must be at least 2; the bytes are decoded with the platform default charset.
        String sFrame_no_crlf = new String (Decoded_Frame,0,(Lenght - 2));
        current_line++;
        // Turning '*' into ',' makes the checksum the last field, which is why the length checks
        // below include it.
        String[] params = sFrame_no_crlf.replace("*", ",").split(",");

        if (! NmeaChkMatches(sFrame_no_crlf)){
            InterpretedFrame_AddToList(Integer.toString(current_line)+" "+"NMEA checksum error");
            return -1;
        }
        if (params[0].contentEquals( "$GPGLL")){ //position data
            // Each GPGLL after the first raises the flag, closing the previous cycle; this happens
            // before the sentence is validated, so even a malformed position sentence signals a
            // frame.
            if (FirstFrameReceived)
                VelnoDexFrame.FrameReady = true;
            else
                FirstFrameReceived = true;
            if (params.length != 9){
                InterpretedFrame_AddToList(Integer.toString(current_line)+" "+"Format error");
                return -1;
            }
            Matcher m = RegExp_2.ptn_d2_ns_f2pt8.matcher(params[1]);
            if (! m.matches()){
                InterpretedFrame_AddToList(Integer.toString(current_line)+" "+"Latitude format error:"+sFrame_no_crlf);
                return -1;
            }
            // Degrees plus minutes over 60: if the pattern yields 39 and 04.98514, latitude is 39
            // + 4.98514/60 ≈ 39.0831.
            double Latitude = Integer.parseInt(m.group(1))+Double.parseDouble(m.group(2))/60.;
            if (! RegExp_2.is_NS(params[2])){
                InterpretedFrame_AddToList(Integer.toString(current_line)+" "+"Latitude sign format error:"+sFrame_no_crlf);
                return -1;
            }
            if(params[2].contentEquals("S"))
                Latitude = -Latitude;

            m = RegExp_2.ptn_d3_ns_f2pt8.matcher(params[3]);
            if (! m.matches()){
                InterpretedFrame_AddToList(Integer.toString(current_line)+" "+"Longitude format error:"+sFrame_no_crlf);
                return -1;
            }
            double Longitude = Integer.parseInt(m.group(1))+Double.parseDouble(m.group(2))/60.;
            if (! RegExp_2.is_EW(params[4])){
                InterpretedFrame_AddToList(Integer.toString(current_line)+" "+"Longitude sign format error:"+sFrame_no_crlf);
                return -1;
            }
            if(params[4].contentEquals("W"))
                Longitude = -Longitude;

            if (GetCurvePlotImplementation()){
                Encod.setValue(/*id_var_lat*/124,(float)Latitude,1);
                Encod.setValue(/*id_var_lon*/125,(float)Longitude,1);
                // No pattern checks the time field, so non-numeric or empty text here makes the
                // Double constructor throw.
                Encod.setValue(/*id_var_time_sec*/100,new Double(params[5]).floatValue(),34);
                Encod.setValue(/*id_var_dgps_ok*/1000,params[6],1000);
                Encod.setValue(/*id_var_track_quality*/165,params[7],1000);
            }
            InterpretedFrame_AddToList(sFrame_no_crlf);

        }
        else if (params[0].contentEquals( "$GPVTG")){ //velocity data
            if (params.length != 11){
                InterpretedFrame_AddToList(Integer.toString(current_line)+" "+"Format error");
                return -1;
            }
            if (! RegExp_2.is_fpt3(params[1])){
                InterpretedFrame_AddToList(Integer.toString(current_line)+" "+"Horizontal speed course format error:"+sFrame_no_crlf);
                return -1;
            }
            if (! RegExp_2.is_fpt3(params[5])){
                InterpretedFrame_AddToList(Integer.toString(current_line)+" "+"Horizontal speed format error:"+sFrame_no_crlf);
                return -1;
            }
            // Knots to m/s uses 1852/3600; 10 knots gives about 5.144 m/s. The parsed speed is
            // narrowed to float before scaling.
            double speedknots_in_ms = (new Double(params[5]).floatValue())*0.5144444444444445;
            if (! RegExp_2.is_fpt3(params[7])){
                InterpretedFrame_AddToList(Integer.toString(current_line)+" "+"Horizontal speed format error:"+sFrame_no_crlf);
                return -1;
            }

            if (GetCurvePlotImplementation()){
                Encod.setValue(147,(float)new Double(params[1]).floatValue(),1);
                Encod.setValue(/*id_var_speed*/146,speedknots_in_ms,21); //Convert to m/s
            }
            InterpretedFrame_AddToList(sFrame_no_crlf);
        }
        else{
            InterpretedFrame_AddToList(Integer.toString(current_line)+" "+"Header error");
            return -1;
        }
        return 0;
    }

    /**
     * Set by the first GPGLL and never cleared; it keeps that first sentence from raising
     * FrameReady.
     */
    private boolean FirstFrameReceived = false;

}
