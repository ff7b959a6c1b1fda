/*
 * Decodes '$PTNL,GGK' position text frames. Each frame has its last two bytes dropped, is counted
 * and checked with NmeaChkMatches, and then its fields are checked one by one in order; any
 * failure adds a numbered error line holding the whole frame and returns -1. Date, latitude,
 * longitude and altitude are turned into numbers along the way. When curve plotting is on, time,
 * date, position, altitude, quality, satellite count and HDOP go to the shared Encoder and
 * VelnoDexFrame.FrameReady is raised, and then the frame text is added to the list.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Class PTNL_GGK_Decoder
 */
public class PTNL_GGK_Decoder extends Decoder
{
	private Encoder Encod;
	/**
	 * Counts the frames seen since construction, rejected ones included; it is used only to number
	 * error lines.
	 */
	private int current_line;

	public PTNL_GGK_Decoder(Encoder Encod)
	{
		// Set Encoder
		this.Encod = Encod;
		// Set if Decoder have to display Curve
		SetCurvePlotImplementation(true);
		current_line = 0;
		int Start_Blk_Length = 1;
		byte [] Start_Blk = new byte[Start_Blk_Length];
		// get Start Bloc
		Start_Blk[0]= 0x24;
		int Length_Blk = 0;
		// Init
		DecodeInit(1, Length_Blk, Start_Blk, Start_Blk_Length);

	}

	@Override
	public int InterpretFrame(byte Decoded_Frame[], int Lenght)
	{
		// convert byte[] into String, without the trailing <CR><LF>
		String sFrame_no_crlf = new String(Decoded_Frame,0,Lenght-2);

		current_line++;

		if (NmeaChkMatches(sFrame_no_crlf) == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " NMEA checksum error");
			return -1;
		}
		//  Get NMEA parameters from the string
		String[] params = sFrame_no_crlf.replace("*", ",").split(",");
		// $PTNL,GGK
		if (false == (params[0].contentEquals("$PTNL") && params[1].contentEquals("GGK")))
		{ // Bad protocole, exit
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Header error:" + sFrame_no_crlf);
			return -1;
		}
		// Check Parameters format
		if (params.length != 14)
		{
			// Fourteen fields are expected: header, GGK, time, date, latitude, N/S, longitude,
			// E/W, quality, satellites, HDOP, EHT altitude, unit, and the checksum split off at
			// '*'.
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error:" + sFrame_no_crlf);
			return -1;
		}
		// UTC time
		if (false == RegExp_2.is_tpt2(params[2]))
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " UTC Time format error:" + sFrame_no_crlf);
			return -1;
		}

        //  	Day, Month, Year (all 0 when the date field is empty)
		int Day;
		int Month;
		int Year;
		Matcher m;
		// An empty date field is accepted; it sends zero day, month and year to the Encoder
		// instead of failing.
		if (!(params[3].contentEquals("")))
		{
			m = RegExp_2.is_ddmmyy(params[3]);
			if (m.matches() == false)
			{
				InterpretedFrame_AddToList(Integer.toString(current_line) + " UTC Date format error:" + sFrame_no_crlf);
				return -1;
			}
	
			// The date is month, day, year; the matcher only splits it into three 2-digit groups.
			Month = Integer.parseInt(m.group(1));
			Day = Integer.parseInt(m.group(2));
			Year = Integer.parseInt(m.group(3));       
		}
		else
		{
			Day = 0;
			Month = 0;
			Year = 0;
		}
		// Latitude
		m = RegExp_2.is_d2_ns_f2pt7(params[4]);
		if (m.matches() == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Latitude format error:" + sFrame_no_crlf);
			return -1;
		}
		// The value is whole degrees plus minutes over 60: groups '48' and '07.038' give 48 +
		// 7.038/60 = 48.1173.
		double Latitude = Integer.parseInt(m.group(1)) + Double.parseDouble(m.group(2))/60.0;
		if (false == RegExp_2.is_NS(params[5]))
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Latitude sign format error:" + sFrame_no_crlf);
			return -1; 
		}	
		// Only 'S' negates; any other value that passed is_NS stays positive.
		Latitude = params[5].contentEquals("S") ? -Latitude : Latitude;

		// Longitude
		m = RegExp_2.is_d3_ns_f2pt7(params[6]);
		if (m.matches() == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Longitude format error:" + sFrame_no_crlf);
			return -1;
		}	
		double Longitude = Integer.parseInt(m.group(1)) + Double.parseDouble(m.group(2))/60.0;

		if (false == RegExp_2.is_EW(params[7]))
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Longitude sign format error:" + sFrame_no_crlf);
			return -1; 
		}	
		// Longitude follows the same rule: only 'W' negates.
		Longitude = params[7].contentEquals("W") ? -Longitude : Longitude;
		//  GPS quality, 0 to 6
		Pattern p = Pattern.compile("(^[0-6]{1})");
		// The field must be exactly one digit from 0 to 6, so '7' or '10' fail matches().
		m = p.matcher(params[8]);
		if (m.matches() == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " GPS Quality format error:" + sFrame_no_crlf);
			return -1; 
		}
		//  Satellite number
		if (RegExp_2.is_d2(params[9]) == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Number of satellites format error:" + sFrame_no_crlf);
			return -1;
		}
		//  HDOP
		if (RegExp_2.is_fpt(params[10]) == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " HDOP format error:" + sFrame_no_crlf);
			return -1;
		}
		// Altitude (Ellipsoide)
		p = Pattern.compile("(EHT)([-]?[0-9]+\\.[0-9]{3})");
		// The field must be 'EHT' followed by an optional minus, digits, a point and exactly three
		// decimals; 'EHT-12.345' yields -12.345 from group 2.
		m = p.matcher(params[11]);
		if (m.matches() == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Altitude format error:" + sFrame_no_crlf);
			return -1; 
		}
		String sAlti = m.group(2);
		// The value is parsed as a float and then widened to double, so only float precision is
		// kept.
		double Altitude = Float.parseFloat(sAlti);

		// Altitude unit
		p = Pattern.compile("M");
		// The unit field must be exactly 'M'.
		m = p.matcher(params[12]);
		if (m.matches() == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Altitude unit format error:" + sFrame_no_crlf);
			return -1; 
		}

		// Send the decoded values to the encoder
        if (GetCurvePlotImplementation())
        {
			// Encoder values are set only when curve plotting is enabled, which the constructor
			// turns on; FrameReady is raised after all ten values are set.
			Encod.setValue(0x64, (new Double(params[2]).floatValue()), 34); // GPS UTC Time
			Encod.setValue(0x9B, Day, 1000);
			Encod.setValue(0x9C, Month, 1000);
			Encod.setValue(0x9D, Year, 1000);
			Encod.setValue(0x7C, (float)Latitude, 1);
			Encod.setValue(0x7D, (float)Longitude, 1);
			Encod.setValue(0x7E, (float)Altitude, 11);
			Encod.setValue(0x2D6, (new Double(params[8]).floatValue()), 1000);
			Encod.setValue(0x2D7, (new Double(params[9]).floatValue()), 1000);
			Encod.setValue(0x2D8, (new Double(params[10]).floatValue()), 1000);
			VelnoDexFrame.FrameReady = true;
        }
		
		// for text display and log file
		InterpretedFrame_AddToList(sFrame_no_crlf);
		
		return 0;       
	}

}
