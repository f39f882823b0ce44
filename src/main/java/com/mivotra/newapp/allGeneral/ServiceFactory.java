/*
 * Maps a service code to display strings. The constructor stores the code and a Context, and
 * getServiceInfo picks the matching case and fills a new ServiceInfo from string resources. Codes
 * without a case leave both fields null, and the gas codes leave the title null, so callers must
 * handle null values.
 */
package com.mivotra.newapp.allGeneral;

import android.content.Context;

import com.mivotra.newapp.R;
import com.mivotra.newapp.utils.ServicesCodes;

public class ServiceFactory {

    int serciveId = 0;
    Context context;

    public ServiceFactory(Context context, int serviceId) {
        this.serciveId = serviceId;
        this.context = context;
    }

    /**
     * Builds a new ServiceInfo on each call. For example, both Orange codes fall through to the
     * same title and flag, while NATGAS and natGasFeesAddReading set only subFlag.
     */
    public ServiceInfo getServiceInfo() {
        ServiceInfo serviceInfo = new ServiceInfo();
        switch (serciveId) {
            case ServicesCodes.ORANGEMobileInternet:
            case ServicesCodes.ORANGEMobileInternetCompanies:
                serviceInfo.setTitle(context.getString(R.string.orange_mobile_title));
                serviceInfo.setSubFlag(context.getString(R.string.orange));
                break;
            case ServicesCodes.WEMobileInternet:
                serviceInfo.setTitle(context.getString(R.string.we_mobile_internet_title));
                serviceInfo.setSubFlag(context.getString(R.string.we));
                break;
            case ServicesCodes.NATGAS:
                serviceInfo.setSubFlag(context.getString(R.string.natGas));
                break;
            case ServicesCodes.natGasFeesAddReading:
                serviceInfo.setSubFlag(context.getString(R.string.natGas));
                break;
            default:
                break;
        }

        return serviceInfo;
    }

    /**
     * Inner non-static class, so each instance keeps a reference to the factory that made it.
     */
    public class ServiceInfo {
        String title, subFlag;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubFlag() {
            return subFlag;
        }

        public void setSubFlag(String subFlag) {
            this.subFlag = subFlag;
        }
    }
}
