/*
 * Card modes: applet without or with write verification, or native.
 */
package com.allenex.eppclib.cardHandlers;

enum t_CardType {
    vendor_applet_without_vrification,
    vendor_applet_with_verification,
    vendor_NativeCard
}
