package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/**
 * Extracts a single value from IMU text lines that are tab separated.
 */
public class POSTPRODEC_G_EXTRACT_Decoder extends  Decoder
{
    private Encoder Encod;
    public POSTPRODEC_G_EXTRACT_Decoder(Encoder Encod){
        // Save encoder instance, which allows to store decoded data for curve plotting, etc.
        this.Encod = Encod;

        // Curve plotting disabled
        this.SetCurvePlotImplementation(false);
        byte[] Start=new byte[1];
        // The settings here (mode 1, length 0, empty start block) differ from the fixed-length
        // binary decoder and give no sync pattern; the frame boundaries are left to the base
        // class.
        this.DecodeInit(1, 0,Start , 0);
    }
    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {


        ////////////////////////////////////////////////////////////////
        ///////////////////  Parsing fields       //////////////////////
        ////////////////////////////////////////////////////////////////

        int i=0;

        // Any line that does not start with "IMU" is rejected.
        if(Bytes_Frame[0]!='I' || Bytes_Frame[1]!='M' || Bytes_Frame[2]!='U')
            return(-1);


        // Locate the 6th and 7th TAB separators

        int cptr_tab=0;
        int tab_0=0, tab_1=0;
        double g=0;
        for (i=0;i<Lenght;i++) {
            if (Bytes_Frame[i] == '\t' ) {
                cptr_tab++;
                if (cptr_tab == 6) tab_0 =i ;
                // The loop stops at the 7th tab; a line with fewer tabs leaves the count under 7
                // and is rejected.
                if (cptr_tab == 7) { tab_1 =i; break; } //break the for loop
            } // end if tab detection
        } // end for all bytes

        // Raw ASCII portion extraction for expected information
        if (cptr_tab==7)
        {

            // The substring ends at tab_1 - 1, which drops the character just before the 7th tab,
            // so the field must carry one trailing character there. The parse throws if the text
            // is not numeric.
            String Str_Val_g = ASCII_Frame.substring(tab_0 + 1, tab_1 - 1);
            g = Double.parseDouble(Str_Val_g);
            InterpretedFrame = InterpretDouble(g);
            InterpretedFrame_AddToList(InterpretedFrame);
        }
        else
            return (-1);
        return 0;
    }
}
