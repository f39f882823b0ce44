// Stand-in for the PAX DAL contactless card description (PiccCardInfo); the app only tests it for null.
package com.pax.dal.entity;

public class PiccCardInfo {
}
