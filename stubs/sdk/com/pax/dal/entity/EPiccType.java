// Stand-in for the PAX DAL contactless reader choice (EPiccType).
package com.pax.dal.entity;

public enum EPiccType {
    INTERNAL
}
