/*
 * Checks whether a whole string has a fixed numeric or letter shape, using compiled regular
 * expressions held in public static Pattern fields that are declared at the end of the class. Each
 * is_ method builds a new Matcher from one field. Most return matches(), which succeeds only when
 * the entire input fits, so the ^ and $ anchors on some patterns change nothing there. Six methods
 * instead return the Matcher unapplied. Pattern is immutable and every call makes its own Matcher,
 * so calls from several threads share no matcher state.
 */
package RegExp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExp_2 {

     /**
      * True for an optional minus, at least one integer digit, a dot and exactly two or four
      * fractional digits; '1.23' and '-7.1234' pass, while '1.234' and '1.' fail.
      */
     public static boolean is_fpt2fpt4(String chk) {
          Matcher mat = ptn_fpt2fpt4.matcher(chk);
          return mat.matches();
     }

     /**
      * Same shape with three or five fractional digits: '5.123' and '5.12345' pass, '5.1234'
      * fails.
      */
     public static boolean is_fpt3fpt5(String chk) {
        Matcher mat = ptn_fpt3fpt5.matcher(chk);
         return mat.matches();
    }

    /**
     * Like is_fpt3fpt5, but the pattern has no sign slot, so '0.123' passes and '-0.123' fails.
     */
    public static boolean is_ns_fpt3fpt5(String chk) {
         Matcher mat = ptn_ns_fpt3fpt5.matcher(chk);
         return mat.matches();
    }  
     
    /**
     * Unsigned, with two or five fractional digits; '12.34' and '12.34567' pass.
     */
    public static boolean is_ns_fpt2fpt5(String chk) {
        Matcher mat = ptn_ns_fpt2fpt5.matcher(chk);
        return mat.matches();
   } 
    
    /**
     * The integer digit count must be a multiple of three, followed by two or five fractional
     * digits; '123.45' passes, and '1234.45' fails because four is not a multiple of three.
     */
    public static boolean is_ns_f3pt2f3pt5(String chk) {
        
        Matcher mat = ptn_ns_f3pt2f3pt5.matcher(chk);
        return mat.matches();
   }    

    /**
     * Unsigned, integer digits in whole triples, and exactly four fractional digits, e.g.
     * '123456.1234'.
     */
    public static boolean is_ns_f3pt4(String chk) {
        
        Matcher mat = ptn_ns_f3pt4.matcher(chk);
        return mat.matches();
   } 
    
    /**
     * Optional minus and exactly three fractional digits; '-0.125' passes, '0.12' fails.
     */
    public static boolean is_fpt3(String chk) {
        
        Matcher mat = ptn_fpt3.matcher(chk);
        return mat.matches();
   } 
    
    /**
     * Unsigned version of is_fpt3, so a leading '-' makes it return false.
     */
    public static boolean is_ns_fpt3(String chk) {
        
        Matcher mat = ptn_ns_fpt3.matcher(chk);
        return mat.matches();
   }   

    public static boolean is_ns_fpt2(String chk) {
        
        Matcher mat = ptn_ns_fpt2.matcher(chk);
        return mat.matches();
   }    
    
	/**
	 * Exactly one fractional digit: '3.1' passes, '3.14' fails.
	 */
	public static boolean is_fpt1(String chk) {
        
		Matcher mat = ptn_fpt1.matcher(chk);
		return mat.matches();
	} 

     /**
      * Any count of fractional digits above zero, but both sides of the dot need a digit, so '.5'
      * and '5.' fail.
      */
     public static boolean is_fpt(String chk) {
          Matcher mat = ptn_fpt.matcher(chk);
          return mat.matches();
     }    

     public static boolean is_fpt2(String chk) {
          Matcher mat = ptn_fpt2.matcher(chk);
          return mat.matches();
     }   

     public static boolean is_fpt4(String chk) {
          Matcher mat = ptn_fpt4.matcher(chk);
          return mat.matches();
     }

     public static boolean is_fpt7(String chk) {
          Matcher mat = ptn_fpt7.matcher(chk);
          return mat.matches();
     }

     public static boolean is_fpt8(String chk) {
          Matcher mat = ptn_fpt8.matcher(chk);
          return mat.matches();
     }

     /**
      * The integer part is read as repeated pairs, so its length must be even: '12.12345678' and
      * '1234.12345678' pass, '123.12345678' fails.
      */
     public static boolean is_f2pt8(String chk) {
          Matcher mat = ptn_f2pt8.matcher(chk);
          return mat.matches();
     }   

     /**
      * Integer part in whole triples (3, 6, 9 digits) with eight fractional digits.
      */
     public static boolean is_f3pt8(String chk) {
          Matcher mat = ptn_f3pt8.matcher(chk);
          return mat.matches();
     }  

     public static boolean is_f3pt2(String chk) {
          Matcher mat = ptn_f3pt2.matcher(chk);
          return mat.matches();
     }

     public static boolean is_f3pt1(String chk) {
        Matcher mat = ptn_f3pt1.matcher(chk);
        return mat.matches();
   }
    
     /**
      * The integer digit count must be a multiple of five, e.g. '12345.6' or '-1234567890.1'.
      */
     public static boolean is_f5pt1(String chk) {
         Matcher mat = ptn_f5pt1.matcher(chk);
         return mat.matches();
    }    
    
     public static boolean is_ns_f3pt2(String chk) {
          
          Matcher mat = ptn_ns_f3pt2.matcher(chk);
          return mat.matches();
     }     

     public static boolean is_ns_f3pt3(String chk) {
          
          Matcher mat = ptn_ns_f3pt3.matcher(chk);
          return mat.matches();
     }    
     
     public static boolean is_ns_f2pt3(String chk) {
          
          Matcher mat = ptn_ns_f2pt3.matcher(chk);
          return mat.matches();
     }      
     
     public static boolean is_ns_f2pt2(String chk) {
          
          Matcher mat = ptn_ns_f2pt2.matcher(chk);
          return mat.matches();
     }    

     public static boolean is_ns_f2pt1(String chk) {
          
          Matcher mat = ptn_ns_f2pt1.matcher(chk);
          return mat.matches();
     }     

     /**
      * A sign is required, either plus or minus, so '+123.45' passes and '123.45' fails; the
      * integer part is in triples.
      */
     public static boolean is_s_f3pt2(String chk) {
          
          Matcher mat = ptn_s_f3pt2.matcher(chk);
          return mat.matches();
     }  
     
     public static boolean is_s_f3pt4(String chk) {
          
          Matcher mat = ptn_s_f3pt4.matcher(chk);
          return mat.matches();
     }  

     /**
      * Sign required and the integer part in groups of four digits, e.g. '-1234.56'.
      */
     public static boolean is_s_f4pt2(String chk) {
          
          Matcher mat = ptn_s_f4pt2.matcher(chk);
          return mat.matches();
     }         
     
     public static boolean is_s_f2pt3(String chk) {
          
          Matcher mat = ptn_s_f2pt3.matcher(chk);
          return mat.matches();
     }    
     
     public static boolean is_s_f2pt2(String chk) {
          
          Matcher mat = ptn_s_f2pt2.matcher(chk);
          return mat.matches();
     }     
     
     public static boolean is_s_f2pt4(String chk) {
          
          Matcher mat = ptn_s_f2pt4.matcher(chk);
          return mat.matches();
     }     
     
     public static boolean is_s_f3pt7(String chk) {
          
          Matcher mat = ptn_s_f3pt7.matcher(chk);
          return mat.matches();
     }

    public static boolean is_s_f2pt7(String chk) {
        
        Matcher mat = ptn_s_f2pt7.matcher(chk);
        return mat.matches();
   }
    
    public static boolean is_s_f3pt3(String chk) {
        
        Matcher mat = ptn_s_f3pt3.matcher(chk);
        return mat.matches();
   }   
     
     public static boolean is_ns_f3pt1(String chk) {
          
          Matcher mat = ptn_ns_f3pt1.matcher(chk);
          return mat.matches();
     }  

     
    /**
     * Unsigned, with the integer digit count a multiple of seven, e.g. '1234567.89'.
     */
    public static boolean is_ns_f7pt2(String chk) {
        
        Matcher mat = ptn_ns_f7pt2.matcher(chk);
        return mat.matches();
   }     
     
    public static boolean is_ns_fpt6(String chk) {

        Matcher mat = ptn_ns_fpt6.matcher(chk);
        return mat.matches();
    }    
    
    /**
     * The integer part is two pairs followed by at least one more pair, so it needs an even count
     * of six or more digits; '123456.123456' passes, '1234.123456' fails.
     */
    public static boolean is_tpt6(String chk) {

        Matcher mat = ptn_tpt6.matcher(chk);
        return mat.matches();
    }     
    
    public static boolean is_tpt4(String chk) {

        Matcher mat = ptn_tpt4.matcher(chk);
        return mat.matches();
    }   
    
    public static boolean is_tpt3(String chk) {

        Matcher mat = ptn_tpt3.matcher(chk);
        return mat.matches();
    }     
    
    public static boolean is_tpt2(String chk) {

        Matcher mat = ptn_tpt2.matcher(chk);
        return mat.matches();
    }    
    
    // Returns the matcher unapplied; the caller runs it and reads the groups
    public static Matcher is_d2_ns_f2pt2(String chk) {
        
        // The caller must call matches() or find() before group(). Under matches(), '4807.12'
        // gives group 1 '48', group 2 '07.12', group 3 '07' and group 4 '12'. The integer part
        // needs an even count of at least four digits. With find(), the unanchored pattern can
        // also match inside a longer string.
        Matcher mat = ptn_d2_ns_f2pt2.matcher(chk);
        return mat;
    }    
    
    public static Matcher is_d2_ns_f2pt6(String chk) {

        // Same split as is_d2_ns_f2pt2 but with six fractional digits; '123456.123456' gives group
        // 1 '12' and group 2 '3456.123456'.
        Matcher mat = ptn_d2_ns_f2pt6.matcher(chk);
        return mat;
    }

    public static Matcher is_d2_ns_f2pt7(String chk) {

        Matcher mat = ptn_d2_ns_f2pt7.matcher(chk);
        return mat;
    } 
    
    public static Matcher is_d3_ns_f2pt7(String chk) {

        // Three leading digits and then one or more pairs, so the integer part has an odd count of
        // five or more; '12345.1234567' gives group 1 '123' and group 2 '45.1234567'.
        Matcher mat = ptn_d3_ns_f2pt7.matcher(chk);
        return mat;
    } 
    
    public static Matcher is_d3_ns_f2pt6(String chk) {

        Matcher mat = ptn_d3_ns_f2pt6.matcher(chk);
        return mat;
    }       
    
    public static boolean is_hexa8(String chk) {
        
        // Exactly eight hexadecimal characters, upper or lower case; a '0x' prefix makes it fail.
        Matcher mat = ptn_hexa8.matcher(chk);
        return mat.matches();
    }  
    
    public static boolean is_hexa4(String chk) {
        
        Matcher mat = ptn_hexa4.matcher(chk);
        return mat.matches();
    }   
    
    public static boolean is_d1(String chk) {

        // [0-9] and \d here accept only ASCII digits, because no UNICODE_CHARACTER_CLASS flag is
        // set.
        Matcher mat = ptn_d1.matcher(chk);
        return mat.matches();
    } 
    
    public static boolean is_d2(String chk) {

        Matcher mat = ptn_d2.matcher(chk);
        return mat.matches();
    } 
    
    public static boolean is_d4(String chk) {

        Matcher mat = ptn_d4.matcher(chk);
        return mat.matches();
    }

    public static boolean is_d7(String chk) {

        Matcher mat = ptn_d7.matcher(chk);
        return mat.matches();
    }    
    
    public static boolean is_d6(String chk) {

        Matcher mat = ptn_d6.matcher(chk);
        return mat.matches();
    } 
    
    public static boolean is_d9(String chk) {

        Matcher mat = ptn_d9.matcher(chk);
        return mat.matches();
    }      
    
    public static boolean is_d16(String chk) {

        // Exactly sixteen digits; a leading zero counts as a digit, and spaces or dashes fail.
        Matcher mat = ptn_d16.matcher(chk);
        return mat.matches();
    }  
    
    public static boolean is_c1(String chk) {

        // One uppercase ASCII letter; lowercase or accented letters fail.
        Matcher mat = ptn_c1.matcher(chk);
        return mat.matches();
    }     
    
    public static boolean is_NS(String chk) {

        // Every alternative is optional, so the empty string returns true as well as 'N' and 'S'.
        Matcher mat = ptn_NS.matcher(chk);
        return mat.matches();
    }   
    
    public static boolean is_EW(String chk) {

        Matcher mat = ptn_EW.matcher(chk);
        return mat.matches();
    }  
    
    public static boolean is_TE(String chk) {

        // Accepts '', 'T' or 'E'; is_TEI adds 'I'.
        Matcher mat = ptn_TE.matcher(chk);
        return mat.matches();
    }   
    
    public static boolean is_TEI(String chk) {

        Matcher mat = ptn_TEI.matcher(chk);
        return mat.matches();
    }              
    
    public static boolean is_AEMSV(String chk) {

        // V has no ? but A? already matches empty input, so '', 'A', 'E', 'M', 'S' and 'V' pass.
        Matcher mat = ptn_AEMSV.matcher(chk);
        return mat.matches();
    }     
    
    public static boolean is_BT(String chk) {

        Matcher mat = ptn_BT.matcher(chk);
        return mat.matches();
    }    
    
    public static boolean is_MP(String chk) {

        Matcher mat = ptn_MP.matcher(chk);
        return mat.matches();
    }    

    public static Matcher is_ddmmyy(String chk) {
        
        // Under matches(), groups 1 to 3 hold the three digit pairs, so '250312' gives '25', '03'
        // and '12'. No range check is made, so '999999' also matches.
        Matcher mat = ptn_ddmmyy.matcher(chk);
        return mat;
    }    
    
    /**
     * Static fields are initialized when the class loads, before an outside caller can run any is_
     * method, so declaring them after the methods does not affect callers.
     */
    public static Pattern ptn_fpt = Pattern.compile("^[-]?[0-9]+\\.[0-9]+$");
    
    /**
     * The outer group makes group 1 the whole number and group 2 the fractional digits.
     */
    public static Pattern ptn_fpt1 = Pattern.compile("(^[-]?[0-9]+\\.(\\d{1}))");

    /**
     * \d{2}? is the reluctant form of exactly two, not an optional pair, so zero fractional digits
     * never match.
     */
    public static Pattern ptn_fpt2fpt4 = Pattern.compile("(^[-]?[0-9]+\\.(\\d{2}?|\\d{4}))");

    public static Pattern ptn_fpt3fpt5 = Pattern.compile("(^[-]?[0-9]+\\.(\\d{3}?|\\d{5}))");
    
    /**
     * Unlike the fpt patterns, this has no sign slot or anchors, so only matches() keeps it from
     * accepting a substring.
     */
    public static Pattern ptn_ns_fpt3 = Pattern.compile("([0-9]+\\.(\\d{3}))");

    public static Pattern ptn_ns_fpt2 = Pattern.compile("([0-9]+\\.(\\d{2}))");    
    
    public static Pattern ptn_fpt3 = Pattern.compile("(^[-]?[0-9]+\\.(\\d{3}))");  
    
    public static Pattern ptn_fpt4 = Pattern.compile("(^[-]?[0-9]+\\.(\\d{4}))");      

    public static Pattern ptn_fpt2 = Pattern.compile("(^[-]?[0-9]+\\.(\\d{2}))");  

    public static Pattern ptn_fpt7 = Pattern.compile("(^[-]?[0-9]+\\.(\\d{7}))");    
    
    public static Pattern ptn_fpt8 = Pattern.compile("(^[-]?[0-9]+\\.(\\d{8}))");       
    
    public static Pattern ptn_ns_fpt6 = Pattern.compile("([0-9]+\\.(\\d{6}))");           

    /**
     * Group 2 is repeated, so after a match it keeps only the last pair: '1234.12345678' leaves
     * '34' there and '12345678' in group 3.
     */
    public static Pattern ptn_f2pt8 = Pattern.compile("(^[-]?(\\d{2})+\\.(\\d{8}))");    

    public static Pattern ptn_f3pt8 = Pattern.compile("(^[-]?(\\d{3})+\\.(\\d{8}))");    

    public static Pattern ptn_f3pt2 = Pattern.compile("(^[-]?(\\d{3})+\\.(\\d{2}))");
    
    /**
     * The sign is a required [-+] character here, not an optional minus.
     */
    public static Pattern ptn_s_f3pt2 = Pattern.compile("([-+](\\d{3})+\\.(\\d{2}))");  
    
    public static Pattern ptn_s_f2pt2 = Pattern.compile("([-+](\\d{2})+\\.(\\d{2}))"); 
    
    public static Pattern ptn_s_f3pt3 = Pattern.compile("([-+](\\d{3})+\\.(\\d{3}))");       
    
    public static Pattern ptn_s_f3pt4 = Pattern.compile("([-+](\\d{3})+\\.(\\d{4}))");    

    public static Pattern ptn_s_f2pt4 = Pattern.compile("([-+](\\d{2})+\\.(\\d{4}))");       
    
    public static Pattern ptn_s_f2pt3 = Pattern.compile("([-+](\\d{2})+\\.(\\d{3}))");     

    public static Pattern ptn_s_f4pt2 = Pattern.compile("([-+](\\d{4})+\\.(\\d{2}))"); 
    
    public static Pattern ptn_s_f3pt7 = Pattern.compile("([-+](\\d{3})+\\.(\\d{7}))");  
    
    public static Pattern ptn_s_f2pt7 = Pattern.compile("([-+](\\d{2})+\\.(\\d{7}))");      
    
    public static Pattern ptn_f3pt1 = Pattern.compile("(^[-]?(\\d{3})+\\.(\\d{1}))"); 
    
    public static Pattern ptn_f5pt1 = Pattern.compile("(^[-]?(\\d{5})+\\.(\\d{1}))");

    public static Pattern ptn_ns_f3pt3 = Pattern.compile("((\\d{3})+\\.(\\d{3}))");

    public static Pattern ptn_ns_f3pt4 = Pattern.compile("((\\d{3})+\\.(\\d{4}))");       
    
    public static Pattern ptn_ns_f3pt2 = Pattern.compile("((\\d{3})+\\.(\\d{2}))");    
    
    public static Pattern ptn_ns_f2pt2 = Pattern.compile("((\\d{2})+\\.(\\d{2}))");   

    public static Pattern ptn_ns_f2pt3 = Pattern.compile("((\\d{2})+\\.(\\d{3}))");      
    
    public static Pattern ptn_ns_f7pt2 = Pattern.compile("((\\d{7})+\\.(\\d{2}))");   
    
    public static Pattern ptn_ns_f3pt1 = Pattern.compile("((\\d{3})+\\.(\\d{1}))");    
 
    public static Pattern ptn_ns_f2pt1 = Pattern.compile("((\\d{2})+\\.(\\d{1}))"); 

    /**
     * Same alternation rule as ptn_fpt3fpt5, without any sign.
     */
    public static Pattern ptn_ns_fpt3fpt5 = Pattern.compile("([0-9]+\\.(\\d{3}?|\\d{5}))");

    public static Pattern ptn_ns_fpt2fpt5 = Pattern.compile("([0-9]+\\.(\\d{2}?|\\d{5}))");

    public static Pattern ptn_ns_f3pt2f3pt5 = Pattern.compile("((\\d{3})+\\.(\\d{2}?|\\d{5}))");

    /**
     * Group 3 repeats, so it holds only the last pair: '12345678.12' gives groups '12', '34', '78'
     * and '12'.
     */
    public static Pattern ptn_tpt6 = Pattern.compile("(\\d{2})(\\d{2})(\\d{2})+\\.(\\d{6})"); 
   
    public static Pattern ptn_tpt4 = Pattern.compile("(\\d{2})(\\d{2})(\\d{2})+\\.(\\d{4})");    
    
    public static Pattern ptn_tpt3 = Pattern.compile("(\\d{2})(\\d{2})(\\d{2})+\\.(\\d{3})");     

    public static Pattern ptn_tpt2 = Pattern.compile("(\\d{2})(\\d{2})(\\d{2})+\\.(\\d{2})");    
    
    /**
     * Group 2 wraps the remainder so the caller can read it in one piece, with groups 3 and 4
     * nested inside it.
     */
    public static Pattern ptn_d2_ns_f2pt2 = Pattern.compile("(\\d{2})((\\d{2})+\\.(\\d{2}))");   
    
    public static Pattern ptn_d2_ns_f2pt6 = Pattern.compile("(\\d{2})((\\d{2})+\\.(\\d{6}))");  

    public static Pattern ptn_d2_ns_f2pt7 = Pattern.compile("(\\d{2})((\\d{2})+\\.(\\d{7}))");      

    /**
     * Same layout as ptn_d2_ns_f2pt7, but with eight fractional digits.
     */
    public static Pattern ptn_d2_ns_f2pt8 = Pattern.compile("(\\d{2})((\\d{2})+\\.(\\d{8}))");      

    public static Pattern ptn_d3_ns_f2pt7 = Pattern.compile("(\\d{3})((\\d{2})+\\.(\\d{7}))");  
    
    /**
     * Same layout as ptn_d3_ns_f2pt7, but with eight fractional digits.
     */
    public static Pattern ptn_d3_ns_f2pt8 = Pattern.compile("(\\d{3})((\\d{2})+\\.(\\d{8}))");    
    
    public static Pattern ptn_d3_ns_f2pt6 = Pattern.compile("(\\d{3})((\\d{2})+\\.(\\d{6}))");       
    
    public static Pattern ptn_hexa8 = Pattern.compile("([0-9A-Fa-f]{8})");     
    
    public static Pattern ptn_hexa4 = Pattern.compile("([0-9A-Fa-f]{4})");  
    
    public static Pattern ptn_d1 = Pattern.compile("([0-9]{1})");     
    
    public static Pattern ptn_d2 = Pattern.compile("([0-9]{2})");     
    
    public static Pattern ptn_d4 = Pattern.compile("([0-9]{4})");     
    
    public static Pattern ptn_d6 = Pattern.compile("([0-9]{6})");      
    
    public static Pattern ptn_d7 = Pattern.compile("([0-9]{7})");  
    
    public static Pattern ptn_d9 = Pattern.compile("([0-9]{9})");    
    
    public static Pattern ptn_d16 = Pattern.compile("([0-9]{16})");       
   
    public static Pattern ptn_c1 = Pattern.compile("([A-Z]{1})");         
    
    /**
     * The single-letter patterns from here on list optional letters, so the first alternative
     * already matches empty input.
     */
    public static Pattern ptn_NS = Pattern.compile("(N?|S?)");     
    
    public static Pattern ptn_EW = Pattern.compile("(E?|W?)");     
    
    public static Pattern ptn_TE = Pattern.compile("(T?|E?)");   
    
    public static Pattern ptn_TEI = Pattern.compile("(T?|E?|I?)");     

    public static Pattern ptn_AEMSV = Pattern.compile("(A?|E?|M?|S?|V)"); 
    
    public static Pattern ptn_BT = Pattern.compile("(B?|T?)");   
    
    public static Pattern ptn_MP = Pattern.compile("(M?|P?)"); 
    
    /**
     * Exactly six digits under matches(), captured as three pairs.
     */
    public static Pattern ptn_ddmmyy = Pattern.compile("(\\d{2})(\\d{2})(\\d{2})");     
}
