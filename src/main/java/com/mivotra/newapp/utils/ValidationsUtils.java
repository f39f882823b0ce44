/*
 * Checks a 14-digit national ID by computing a mod-11 check digit from the first 13 digits and
 * comparing it with the 14th digit.
 */
package com.mivotra.newapp.utils;

public class ValidationsUtils {
    public static boolean isValidNationalId(String nationalId){

        if(nationalId.length() != 14)
            return false;

        String lastDigit =  nationalId.substring(13, 14);

        String firstDigits =  nationalId.substring(0, 13);
        int count = 2;

        long total = 0;

        // weighted sum of the first 13 digits, weights cycling 2..7 from the right
        for (int i = firstDigits.length()-1; i >= 0; i--) {
            if(count==8) {
                count=2;

            }
            total += (Integer.parseInt(firstDigits.substring(i, i + 1))) * count;
            count++;

        }

        // total - (total/11)*11 is total mod 11. The check digit is 11 minus that, with 10 and 11
        // reduced to 0 and 1. For example, a total of 100 gives a remainder of 1, then 10, then 0.
        long rem = total/11;
        long mod = total - (rem*11);
        mod = 11 -mod;

        if(mod>9){
            mod=mod-10;
        }
        if(Integer.parseInt(lastDigit) == mod){
            return true;
        }
        return false;
    }
}
