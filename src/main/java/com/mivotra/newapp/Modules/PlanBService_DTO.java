package com.mivotra.newapp.Modules;

/**
 * One entry of the "Services" list of APiResponse.PlanBServices_DTO. Nothing reads its entries,
 * so it maps no keys.
 */
public class PlanBService_DTO {
}
