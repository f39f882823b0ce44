/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls on its payment back
 * end: top-ups, bill inquiry and payment, vouchers, balances, reports, login and OTP. Retrofit
 * generates the implementation. It resolves each relative path against the configured base URL,
 * puts annotated parameters into the query string, a form body, the path or a serialized body, and
 * converts the response into the declared type. Most methods take a token as an Authorization
 * header plus a ChannelId, while a few login, OTP, version and cancel calls send no header.
 * Several methods share one path and differ only in extra parameters or in their request and
 * response classes.
 */
package com.mivotra.newapp.WebService;

import com.google.gson.JsonObject;
import com.mivotra.newapp.Modules.AddAccount_DTO;
import com.mivotra.newapp.Modules.AppVersion_DTO;
import com.mivotra.newapp.Modules.BtechBillInquiryRequest;
import com.mivotra.newapp.Modules.BtechBillPaymentRequest;
import com.mivotra.newapp.Modules.BtechInquiryDto;
import com.mivotra.newapp.Modules.BtechPaymentDto;
import com.mivotra.newapp.Modules.CashInResponse;
import com.mivotra.newapp.Modules.CashU_Coupons_DTO;
import com.mivotra.newapp.Modules.CashU_Pakages_DTO;
import com.mivotra.newapp.Modules.CashU_Price_DTO;
import com.mivotra.newapp.Modules.CashU_TopResponseInq;
import com.mivotra.newapp.Modules.CashU_TopUpResponsePay;
import com.mivotra.newapp.Modules.CenterDetailsResonse;
import com.mivotra.newapp.Modules.Change_password_DTO;
import com.mivotra.newapp.Modules.ChannelsInquiery_DTO;
import com.mivotra.newapp.Modules.ChannelsPayment_DTO;
import com.mivotra.newapp.Modules.CompanyContract_DTO;
import com.mivotra.newapp.Modules.DepositDTO;
import com.mivotra.newapp.Modules.Donation_Pay;
import com.mivotra.newapp.Modules.EducationInquiryResponse;
import com.mivotra.newapp.Modules.EducationPaymentResponse;
import com.mivotra.newapp.Modules.ElectricityCardCalculateFees;
import com.mivotra.newapp.Modules.ElectricityCardCancel;
import com.mivotra.newapp.Modules.ElectricityCardInquiry;
import com.mivotra.newapp.Modules.ElectricityCardPayment;
import com.mivotra.newapp.Modules.ElectricityDTO;
import com.mivotra.newapp.Modules.ElgameyaResponse;
import com.mivotra.newapp.Modules.Etisalat_Bill_DTO;
import com.mivotra.newapp.Modules.GovServiceByIdInquiryResponse;
import com.mivotra.newapp.Modules.GovServiceByIdPaymentResponse;
import com.mivotra.newapp.Modules.GovServiceInquiryDto;
import com.mivotra.newapp.Modules.GovServicesPaymntDto;
import com.mivotra.newapp.Modules.ITunes_Packages_Cancel_DTO;
import com.mivotra.newapp.Modules.ITunes_Packages_DTO;
import com.mivotra.newapp.Modules.ITunes_Pakage_Buy_DTO;
import com.mivotra.newapp.Modules.ITunes_Pakage_Buy_Request;
import com.mivotra.newapp.Modules.LogExceptionDTO;
import com.mivotra.newapp.Modules.Login_DTO;
import com.mivotra.newapp.Modules.MLI_Inquiry;
import com.mivotra.newapp.Modules.MLI_Payment_DTO;
import com.mivotra.newapp.Modules.Mobinil_Bill_DTO;
import com.mivotra.newapp.Modules.Mobinil_DSL_Bill_DTO;
import com.mivotra.newapp.Modules.MoneyBox_DTO;
import com.mivotra.newapp.Modules.OneCardAllProducts_DTO;
import com.mivotra.newapp.Modules.OneCardCategories;
import com.mivotra.newapp.Modules.OneCardPayment_DTO;
import com.mivotra.newapp.Modules.OrangeReseller_Bill_DTO;
import com.mivotra.newapp.Modules.OrmanSchoolInquiry_DTO;
import com.mivotra.newapp.Modules.OrmanSchoolInquiry_Request;
import com.mivotra.newapp.Modules.OrmanSchoolPayment_DTO;
import com.mivotra.newapp.Modules.OrmanSchoolPayment_Request;
import com.mivotra.newapp.Modules.PaymentVoucher_Response;
import com.mivotra.newapp.Modules.PetroTradeInqRequest;
import com.mivotra.newapp.Modules.PetroTradeInquiryResponse;
import com.mivotra.newapp.Modules.PetroTradePaymentResponse;
import com.mivotra.newapp.Modules.RequestChannelInquiery;
import com.mivotra.newapp.Modules.RequestChannelPayment;
import com.mivotra.newapp.Modules.ServiceFees;
import com.mivotra.newapp.Modules.TEData_Bill_DTO;
import com.mivotra.newapp.Modules.TelecomEgypt_Bill_DTO;
import com.mivotra.newapp.Modules.TopUpCategoryRequest;
import com.mivotra.newapp.Modules.TopUpCategoryResponse;
import com.mivotra.newapp.Modules.TopUpConfirmingResponse;
import com.mivotra.newapp.Modules.TopUpTypeRequest;
import com.mivotra.newapp.Modules.TopUpTypeRespones;
import com.mivotra.newapp.Modules.TransferBalance;
import com.mivotra.newapp.Modules.Universities_Service_DTO;
import com.mivotra.newapp.Modules.University_Inquiery_DTO;
import com.mivotra.newapp.Modules.University_Inquiery_One_By_One_DTO;
import com.mivotra.newapp.Modules.University_Payment_DTO;
import com.mivotra.newapp.Modules.UpgResponse;
import com.mivotra.newapp.Modules.ValuInquiry_DTO;
import com.mivotra.newapp.Modules.ValuPayment_DTO;
import com.mivotra.newapp.Modules.VerificationResponse;
import com.mivotra.newapp.Modules.VodafoneCashConfirmResponse;
import com.mivotra.newapp.Modules.VodafoneCashInitiatResponse;
import com.mivotra.newapp.Modules.Vodafone_Bill_DTO;
import com.mivotra.newapp.Modules.Voucher;
import com.mivotra.newapp.Modules.VoucherList;
import com.mivotra.newapp.Modules.Voucher_DTO;
import com.mivotra.newapp.Modules.WaffarhaResponse;
import com.mivotra.newapp.PrePaidGasInqResponse;
import com.mivotra.newapp.TopUp.Topup_DTO;
import com.mivotra.newapp.allGeneral.AllenexFeesRq;
import com.mivotra.newapp.allGeneral.AllenexFeesRs;
import com.mivotra.newapp.generalClasses.BaseRespones;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.base.ServicesResponse;
import com.mivotra.newapp.models.pools.balance.AllBalancesModel;
import com.mivotra.newapp.models.pools.balanceTypes.PoolsBalanceTypesModel;
import com.mivotra.newapp.models.pools.balancetransfer.BalanceTransfer;
import com.mivotra.newapp.models.pools.bodyBalancetransfar.BodyBalanceTransfar;
import com.mivotra.newapp.models.requests.BalanceTransferInqRq;
import com.mivotra.newapp.models.requests.CashCollectorFeesRq;
import com.mivotra.newapp.models.requests.CashCollectorInqRq;
import com.mivotra.newapp.models.requests.CashCollectorPayRq;
import com.mivotra.newapp.models.requests.ChangePasswordOtpRq;
import com.mivotra.newapp.models.requests.ConfirmChangePasswordRq;
import com.mivotra.newapp.models.requests.ConfirmOtpPaymentRq;
import com.mivotra.newapp.models.requests.MivotraCashOutConfirmRq;
import com.mivotra.newapp.models.requests.MivotraCashOutInitiateRq;
import com.mivotra.newapp.models.requests.PayEmergencyServiceRq;
import com.mivotra.newapp.models.requests.SocialInsInquiryRq;
import com.mivotra.newapp.models.requests.SocialInsPayRq;
import com.mivotra.newapp.models.requests.UpdateLocationRq;
import com.mivotra.newapp.models.response.BalanceTransferInqRs;
import com.mivotra.newapp.models.response.CashCollectorFeesRs;
import com.mivotra.newapp.models.response.CashCollectorPayRs;
import com.mivotra.newapp.models.response.ChangePasswordOtpRS;
import com.mivotra.newapp.models.response.GameyaInquiryRs;
import com.mivotra.newapp.models.response.GenResponse;
import com.mivotra.newapp.models.response.GovServicesRs;
import com.mivotra.newapp.models.response.InqRs;
import com.mivotra.newapp.models.response.MobileLastFourDigit;
import com.mivotra.newapp.models.response.MivotraCashOutConfirmRs;
import com.mivotra.newapp.models.response.MivotraCashOutInitiateRs;
import com.mivotra.newapp.models.response.OtpResponse;
import com.mivotra.newapp.models.response.PendingRequestsResponse;
import com.mivotra.newapp.models.response.ReprintTopupRs;
import com.mivotra.newapp.models.response.SocialInsInquiryRs;
import com.mivotra.newapp.models.response.SocialInsPayRs;
import com.mivotra.newapp.models.response.TokenRs;
import com.mivotra.newapp.prePaidGasInquiryModel;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit can only build an implementation from an interface like this one. The Call methods are
 * one-shot: each Call may be executed or enqueued once, and clone() gives a fresh copy for a
 * retry. The Observable methods only work if the Retrofit builder has an RxJava 2 call adapter
 * factory; without one, Retrofit throws when such a method is first used. Every path here lacks a
 * leading slash, so it is appended to the base URL, which Retrofit requires to end in a slash.
 */
public interface ApiConnection {

    /**
     * Sends mobile_no, value and network_id as query strings on a GET. Retrofit drops any query
     * whose value is null, so a null mobile_no still sends the request, just without that key.
     * Amounts travel exactly as the caller formats them, so "10" and "10.00" reach the server as
     * different strings.
     */
    @GET("ElectronicCharger2")
    Call<Topup_DTO> topup_connection(@Header("Authorization") String header,
                                     @Query("ChannelId") String CHANNEL_ID,
                                     @Query("mobile_no") String mobile_no,
                                     @Query("value") String value,
                                     @Query("network_id") String network_id);


    /**
     * Goes to a different path than topup_connection and carries no mobile number, only value and
     * network_id. The server therefore has to tie this call to the earlier request by the token
     * and channel it receives.
     */
    @GET("Topup")
    Call<TopUpConfirmingResponse> confirmtopup_connection(@Header("Authorization") String header,
                                                          @Query("ChannelId") String CHANNEL_ID,
                                                          @Query("value") String value,
                                                          @Query("network_id") String network_id);


    /**
     * Posts a raw Gson JsonObject, so the field names in the body are whatever the caller put into
     * it; nothing here checks them. No Authorization header is sent, so the call can be made
     * before a session token exists.
     */
    @POST("UserService/ConfirmSMS")
    Call<VerificationResponse> verify(@Body JsonObject body);

    /**
     * Like verify, this takes a free-form JsonObject with no header and parses the reply into
     * VerificationResponse.
     */
    @POST("accounts/confirmotp")
    Call<VerificationResponse> verifyOTP(@Body JsonObject body);

    /**
     * Uses the same body and response shapes as verifyOTP, on a sibling path under accounts.
     */
    @POST("accounts/resendotp")
    Call<VerificationResponse> resendOTP(@Body JsonObject body);

    /**
     * centerId fills the {centerId} segment. Retrofit percent-encodes path values by default, so
     * "a/b" becomes "a%2Fb" instead of adding a segment. A null centerId makes Retrofit throw
     * IllegalArgumentException while building the request, before anything is sent.
     */
    @POST("accounts/{centerId}/ResetPassword")
    Call<BaseRespones> resetPassword(@Path("centerId") String centerId,
                                                                      @Body JsonObject body);

    /***********************BILLS************************************************/

    @GET("TelecomEgypt_search2")
    Call<TelecomEgypt_Bill_DTO> TELECOM_EGYPT_BILL_DTO_CALL(@Header("Authorization") String header,
                                                            @Query("ChannelId") String CHANNEL_ID,
                                                            @Query("Tele_code") String Tele_code,
                                                            @Query("Tele_number") String Tele_number,
                                                            @Query("type") String type);

    /**
     * This is the inquiry form of the Mobinil GET. mobinil_payment_connection hits the same path
     * with the same keys plus total_amount, so the only difference the server sees between the two
     * is that extra query value.
     */
    @GET("Mobinil")
    Call<Mobinil_Bill_DTO> MOBINIL_BILL_DTO_CALL(@Header("Authorization") String header,
                                                 @Query("ChannelId") String CHANNEL_ID,
                                                 @Query("RequestID") String RequestID,
                                                 @Query("Mobile") String Mobile);

    /*************************** ORANGE RESELLER ************************************/

    @GET("Link_Reseller")
    Call<OrangeReseller_Bill_DTO> ORANGE_RESELLER_BILL_DTO_CALL(@Header("Authorization") String header,
                                                                @Query("ChannelId") String CHANNEL_ID,
                                                                @Query("RequestID") String RequestID,
                                                                @Query("Tele_code") String Tele_code,
                                                                @Query("Tele_number") String Tele_number);

    /**
     * Identical to ORANGE_RESELLER_BILL_DTO_CALL apart from total_amount, and both parse into
     * OrangeReseller_Bill_DTO. Passing a null total_amount would drop the key and send exactly the
     * inquiry request.
     */
    @GET("Link_Reseller")
    Call<OrangeReseller_Bill_DTO> ORANGE_payment(@Header("Authorization") String header,
                                                 @Query("ChannelId") String CHANNEL_ID,
                                                 @Query("RequestID") String RequestID,
                                                 @Query("Tele_code") String Tele_code,
                                                 @Query("Tele_number") String Tele_number,
                                                 @Query("total_amount") String total_amount);

    /*************************** MOBINIL CORPORATE********************************/


    @FormUrlEncoded
    @POST("OrangeCorpbill/Inquiry")
    Call<Mobinil_Bill_DTO> getOrangeBillsCompaniesInquiry(@Header("Authorization") String header,
                                                          @Field("ChannelId") String CHANNEL_ID,
                                                          @Field("RequestID") String RequestID,
                                                          @Field("Number") String Number);

    @FormUrlEncoded
    @POST("OrangeCorpbill/Payment")
    Call<Mobinil_Bill_DTO> getOrangeBillsCompaniesPayment(@Header("Authorization") String header,
                                                          @Field("ChannelId") String CHANNEL_ID,
                                                          @Field("RequestID") String RequestID,
                                                          @Field("Number") String Number,
                                                          @Field("TotalAmount") String TotalAmount);




    /*************************** VALU **************************************************/

    @GET("ValU")
    Call<ValuInquiry_DTO> VALU_INQUIRY_DTO_CALL(@Header("Authorization") String header,
                                                @Query("ChannelId") String CHANNEL_ID,
                                                @Query("MobileNumber") String MobileNumber,
                                                @Query("SSN") String SSN,
                                                @Query("PassportNumber") String PassportNumber,
                                                @Query("CustomerId") String CustomerId
    );

    /**
     * Same ValU path and identity keys as VALU_INQUIRY_DTO_CALL, plus Amount. The identity keys
     * are independent: a null one is simply left out. Passing only MobileNumber, for example,
     * sends ChannelId, Amount and MobileNumber alone.
     */
    @GET("ValU")
    Call<ValuPayment_DTO> VALU_PAYMENT_DTO_CALL(@Header("Authorization") String header,
                                                @Query("ChannelId") String CHANNEL_ID,
                                                @Query("Amount") String Amount,
                                                @Query("MobileNumber") String MobileNumber,
                                                @Query("SSN") String SSN,
                                                @Query("PassportNumber") String PassportNumber,
                                                @Query("CustomerId") String CustomerId
    );


    /*************************** ETISALAT **************************************************/

    @GET("Etisalat")
    Call<Etisalat_Bill_DTO> ETISALAT_BILL_DTO_CALL(@Header("Authorization") String header,
                                                   @Query("ChannelId") String CHANNEL_ID,
                                                   @Query("RequestID") String RequestID,
                                                   @Query("ServiceType") String ServiceType,
                                                   @Query("Mobile") String Mobile);


    // One Card
    @POST("OneCard/Get")
    Call<OneCardAllProducts_DTO> ONE_CARD_SERVICE_DTO_CALL(@Header("Authorization") String header,
                                                           @Body JsonObject Mobile

    );

    /**
     * The Java parameter name plays no part in the request. The whole JsonObject is serialized as
     * the POST body, so "Mobile" here does not mean a mobile field is sent.
     */
    @POST("OneCard/GetProduct")
    Call<OneCardAllProducts_DTO> OneCard_Service(@Header("Authorization") String header,
                                                 @Body JsonObject Mobile

    );
    /**
     * Returns the same OneCardAllProducts_DTO as the Get and GetProduct calls. Gson leaves fields
     * that one endpoint's JSON omits at their default values (null, 0 or false), so callers must
     * not assume every field is filled.
     */
    @POST("OneCard/GetProductCategory")
    Call<OneCardAllProducts_DTO> getOneCardProducts(@Header("Authorization") String header,
                                                    @Body JsonObject Mobile

    );
    /**
     * Unlike the other OneCard calls, this one parses into OneCardCategories. Its body is still a
     * caller-built JsonObject.
     */
    @POST("OneCard/GetCategory")
    Call<OneCardCategories> getOneCardCategories(@Header("Authorization") String header,
                                                                  @Body JsonObject Mobile

    );
    /**
     * Payment step for OneCard. The body JsonObject carries whatever product and amount keys the
     * caller adds; the response parses into OneCardPayment_DTO.
     */
    @POST("OneCard/Payment")
    Call<OneCardPayment_DTO> ONE_CARD_PAYMENT_DTO_CALL(@Header("Authorization") String header,
                                                       @Body JsonObject Mobile

    );


    /**
     * Looks up a TE Data bill by area code and number, with a type selector, all as query strings.
     * teData_payment_connection pays on a different path and adds Amount but no type.
     */
    @GET("TeData_search2")
    Call<TEData_Bill_DTO> TE_DATA_BILL_DTO_CALL(@Header("Authorization") String header,
                                                @Query("ChannelId") String CHANNEL_ID,
                                                @Query("Tele_code") String Tele_code,
                                                @Query("Tele_number") String Tele_number,
                                                @Query("type") String type);

    /**
     * Only ChannelId is sent besides the header. The list parses into a nested APiResponse class.
     */
    @GET("TedataExtraQuota/List")
    Call<APiResponse.TedataPackagesResponseList> getTedataExtraQuotaList(@Header("Authorization") String header,
                                                                         @Query("ChannelId") String CHANNEL_ID
    );

    /**
     * Payment is a GET with QuotaID and the line number in the query string. The result reuses
     * TEData_Bill_DTO, the same class as the bill inquiry and bill payment.
     */
    @GET("TedataExtraQuota/Payment")
    Call<TEData_Bill_DTO> payTedataExtraQuota(@Header("Authorization") String header,
                                              @Query("ChannelId") String CHANNEL_ID,
                                              @Query("QuotaID") String QuotaID,
                                              @Query("Tele_code") String Tele_code,
                                              @Query("Tele_number") String Tele_number
    );


    /**
     * Inquiry on Link_egypt by area code and number. mobinilADSL_payment_connection sends the same
     * request plus total_amount.
     */
    @GET("Link_egypt")
    Call<Mobinil_DSL_Bill_DTO> MOBINIL_DSL_BILL_DTO_CALL(@Header("Authorization") String header,
                                                         @Query("ChannelId") String CHANNEL_ID,
                                                         @Query("RequestID") String RequestID,
                                                         @Query("Tele_code") String Tele_code,
                                                         @Query("Tele_number") String Tele_number);

    /**
     * Inquiry form of vodafoneLast. vodafone_payment_connection reuses the path and adds
     * total_amount and brn, and both parse into Vodafone_Bill_DTO.
     */
    @GET("vodafoneLast")
    Call<Vodafone_Bill_DTO> VODAFONE_BILL_DTO_CALL(@Header("Authorization") String header,
                                                   @Query("ChannelId") String CHANNEL_ID,
                                                   @Query("RequestID") String RequestID,
                                                   @Query("Mobile") String Mobile);

    /**
     * Inquiry and payment for this service share the vodafoneInternet path; this version carries
     * no Amount.
     */
    @GET("vodafoneInternet")
    Call<Vodafone_Bill_DTO> inquiryVodafoneDSL(@Header("Authorization") String header,
                                               @Query("ChannelId") String CHANNEL_ID,
                                               @Query("RequestID") String RequestID,
                                               @Query("Tele_code") String Tele_code,
                                               @Query("Tele_number") String Tele_number);

    /**
     * Same keys as inquiryVodafoneDSL plus Amount. A null Amount is dropped by Retrofit, which
     * would turn the request into the inquiry request.
     */
    @GET("vodafoneInternet")
    Call<Vodafone_Bill_DTO> payVodafoneDSL(@Header("Authorization") String header,
                                           @Query("ChannelId") String CHANNEL_ID,
                                           @Query("RequestID") String RequestID,
                                           @Query("Tele_code") String Tele_code,
                                           @Query("Tele_number") String Tele_number,
                                           @Query("Amount") String Amount);

    /**
     * Sends account_number, service_id and SerialNumber as query strings and parses into
     * ElectricityDTO. getWaterInquiry uses the same three keys and result class on Water_Allenex.
     */
    @GET("Electricity_Allenex")
    Call<ElectricityDTO> ELECTRICITY_DTO_CALL(@Header("Authorization") String header,
                                              @Query("ChannelId") String CHANNEL_ID,
                                              @Query("account_number") String account_number,
                                              @Query("service_id") String service_id,
                                              @Query("SerialNumber") String SerialNumber);

    /**
     * ServId is an int, so it cannot be null and is sent as its decimal string; 0 is sent as "0".
     * All other values, including customer_name, national_no and address, go into the URL query
     * string after Retrofit percent-encodes them.
     */
    @GET("internet_new")
    Call<CompanyContract_DTO> COMPANY_CONTRACT_DTO_CALL(@Header("Authorization") String header,
                                                        @Query("ChannelId") String CHANNEL_ID,
                                                        @Query("ServId") int ServId,
                                                        @Query("tele_num") String tele_num,
                                                        @Query("mobile_no") String mobile_no,
                                                        @Query("customer_name") String customer_name,
                                                        @Query("national_no") String national_no,
                                                        @Query("address") String address,
                                                        @Query("speed") String speed,
                                                        @Query("amt") String amt);

    /*************************** SOCIAL MONEY BOX (BOX) ***************************/

    @GET("SubscriptionMoneyBox")
    Call<MoneyBox_DTO> subscribMoneyBox(@Header("Authorization") String header,
                                        @Query("ChannelId") String CHANNEL_ID);

    /*************************** DONATIONS ***************************/

    @GET("Donation")
    Call<Donation_Pay> DONATION_DTO_CALL(@Header("Authorization") String header,
                                         @Query("ChannelId") String CHANNEL_ID,
                                         @Query("provider") String provider,
                                         @Query("Service_ID") String Service_ID,
                                         @Query("value") String value,
                                         @Query("Name_person") String Name_person,
                                         @Query("Mobile") String Mobile);

    /**
     * Shares ReturnSubscriptionChannels with getChannelsBouquet. This version sends no service_id
     * and parses into a different nested response class.
     */
    @GET("ReturnSubscriptionChannels")
    Call<APiResponse.Channels_ReturnsAll_DTO> getChannels(@Header("Authorization") String header,
                                                          @Query("ChannelId") String CHANNEL_ID);

    /**
     * The typed request object is serialized by the configured converter into the POST body.
     * Together with the two calls below it fetches top-up categories and then denomination or type
     * lists.
     */
    @POST("TopupInq/TopupCategrory")
    Call<TopUpCategoryResponse> topupCategrory_connection(@Header("Authorization") String header,
                                                          @Body TopUpCategoryRequest requestData);

    /**
     * Uses the same request and response classes as topupType_connection, differing only in the
     * path segment under TopupInq.
     */
    @POST("TopupInq/DenominationCategory")
    Call<TopUpTypeRespones> topupType_categories(@Header("Authorization") String header,
                                                 @Body TopUpTypeRequest requestData);

    /**
     * Sends the same TopUpTypeRequest body as topupType_categories but to the TopupType path.
     */
    @POST("TopupInq/TopupType")
    Call<TopUpTypeRespones> topupType_connection(@Header("Authorization") String header,
                                                 @Body TopUpTypeRequest requestData);

    /*************************** PLACE **************************************************/
    @GET("ReturnPlace")
    Call<APiResponse.GovernorateList_DTO> GOVERNORATE_LIST_DTO_CALL(@Header("Authorization") String header,
                                                                          @Query("ChannelId") String CHANNEL_ID);

    /**
     * encoded = true keeps existing percent escapes in place as they stand. A caller passing "%2F"
     * therefore sends "%2F", where the default would re-encode it to "%252F".
     */
    @GET("ReturnPlace/GetCity")
    Call<APiResponse.GovernorateList_DTO> getAllCity(@Header("Authorization") String header,
                                                     @Query("ChannelId") String CHANNEL_ID,
                                                     @Query(encoded = true, value = "place") String place);

    /*************************** SERVICES *****************************************/

    @GET("ReturnServicesDonations")
    Call<APiResponse.DonationsResponse> DONATION_SERVICE_DTO_CALL(@Header("Authorization") String header,
                                                                       @Query("ChannelId") String CHANNEL_ID);

    /**
     * Same path as DONATION_SERVICE_DTO_CALL plus ProviderID, so it returns the sub-services of
     * one provider in the same response class. A null ProviderID sends the unfiltered request.
     */
    @GET("ReturnServicesDonations")
    Call<APiResponse.DonationsResponse> getSubDonationServices_connection(@Header("Authorization") String header,
                                                                          @Query("ChannelId") String CHANNEL_ID,
                                                                          @Query("ProviderID") String ProviderID);

    /**
     * Only ChannelId is sent; the list parses into Universities_Service_DTO.
     */
    @GET("ReturnServicesuniversity")
    Call<Universities_Service_DTO> getServiceUniversity(@Header("Authorization") String header,
                                                        @Query("ChannelId") String CHANNEL_ID);

    /**
     * Lists electricity services into the nested ElectricityServicesDTO, the class
     * getWaterCompanies also parses into.
     */
    @GET("ReturnServicesElectricity")
    Call<APiResponse.ElectricityServicesDTO> ELECTRICITY_SERVICES_DTO_CALL(@Header("Authorization") String header,
                                                                                @Query("ChannelId") String CHANNEL_ID);

    /**
     * ServiceId and SubServiceId are strings and each is left out when null. This lets one method
     * query at more than one level of the service tree.
     */
    @GET("ReturnSubServices")
    Call<APiResponse.GetSubServices> getServices(@Header("Authorization") String header,
                                            @Query("ChannelId") String CHANNEL_ID,
                                            @Query("ServiceId") String ServiceId,
                                            @Query("SubServiceId") String SubServiceId);

    /**
     * Source and Id are both query strings; the result parses into the nested subBillsReprint
     * class.
     */
    @GET("ReturnServicesByID/GetServicesByID")
    Call<APiResponse.subBillsReprint> sub_bills(@Header("Authorization") String header,
                                                @Query("ChannelId") String CHANNEL_ID,
                                                @Query("Source") String Source,
                                                @Query("Id") String Id);


    /**
     * Pays on TeData_pay2 with Amount but no type, while the inquiry on TeData_search2 sends type.
     */
    @GET("TeData_pay2")
    Call<TEData_Bill_DTO> teData_payment_connection(@Header("Authorization") String header,
                                                    @Query("ChannelId") String CHANNEL_ID,
                                                    @Query("Tele_code") String Tele_code,
                                                    @Query("Tele_number") String Tele_number,
                                                    @Query("Amount") String Amount);

    /**
     * Repeats the inquiry's area code, number and type, and adds brn. It parses into the same
     * TelecomEgypt_Bill_DTO as TELECOM_EGYPT_BILL_DTO_CALL.
     */
    @GET("TelecomEgypt_pay2")
    Call<TelecomEgypt_Bill_DTO> TELECOM_EGYPT_payment(@Header("Authorization") String header,
                                                      @Query("ChannelId") String CHANNEL_ID,
                                                      @Query("Tele_code") String Tele_code,
                                                      @Query("Tele_number") String Tele_number,
                                                      @Query("type") String type,
                                                      @Query("brn") String brn);

    /**
     * ServId is an int query, so it is always sent, never dropped the way a null String would be.
     */
    @GET("ReturnServicesWater")
    Call<APiResponse.ElectricityServicesDTO> getWaterCompanies(@Header("Authorization") String header,
                                                              @Query("ChannelId") String CHANNEL_ID,
                                                               @Query("ServId") int ServId);

    /**
     * Same query keys as ELECTRICITY_DTO_CALL, sent to Water_Allenex and parsed into
     * ElectricityDTO.
     */
    @GET("Water_Allenex")
    Call<ElectricityDTO> getWaterInquiry(@Header("Authorization") String header,
                                         @Query("ChannelId") String CHANNEL_ID,
                                         @Query("account_number") String account_number,
                                         @Query("service_id") String service_id,
                                         @Query("SerialNumber") String SerialNumber);
    /**
     * A POST with a JsonObject to WaterAllenex, a different path from the GET on Water_Allenex,
     * and parsed into the same ElectricityDTO.
     */
    @POST("WaterAllenex")
    Call<ElectricityDTO> getWaterPartialInquiry(@Header("Authorization") String header,
                                                @Body JsonObject body);
    /**
     * Sends no Authorization header; only the JsonObject body goes to the server.
     */
    @POST("WaterCardCancelPayment")
    Call<ElectricityCardCancel> getWaterCancelPayment(@Body JsonObject body);

    /**
     * Water payment posts a caller-built JsonObject and parses into ElectricityDTO, like the water
     * inquiry calls.
     */
    @POST("WaterPaymentlast")
    Call<ElectricityDTO> getWaterPayment(@Header("Authorization") String header,
                                         @Body JsonObject body);
    /**
     * The water card flow reuses the electricity card classes for its responses. This fees step
     * parses into ElectricityCardCalculateFees.
     */
    @POST("WaterCardCalculateFees")
    Call<ElectricityCardCalculateFees> getWaterCardCalculateFees(@Header("Authorization") String header,
                                                                 @Body JsonObject body);
    /**
     * Card inquiry for water returns ElectricityCardInquiry; the body keys are set by the caller.
     */
    @POST("WaterCardInquiry")
    Call<ElectricityCardInquiry> getWaterCardInquiry(@Header("Authorization") String header,
                                                     @Body JsonObject body);
    /**
     * Card payment for water parses into ElectricityCardPayment. getWaterCancelPayment uses
     * ElectricityCardCancel for its reply.
     */
    @POST("WaterCardPayment")
    Call<ElectricityCardPayment> getWaterCardPayment(@Header("Authorization") String header,
                                                     @Body JsonObject body);

    /**
     * POST on Allenex with a JsonObject. It returns the same ElectricityDTO as the GET on
     * Electricity_Allenex, but the server reads its inputs from the body.
     */
    @POST("Allenex")
    Call<ElectricityDTO> ELECTRICITY_PARTIAL_INQUIRY(@Header("Authorization") String header,
                                                     @Body JsonObject body);
    /**
     * The method name matches the response class name. Java allows this because method names and
     * type names are in separate namespaces.
     */
    @POST("ElectricityCardCalculateFees")
    Call<ElectricityCardCalculateFees> ElectricityCardCalculateFees(@Header("Authorization") String header,
                                                     @Body JsonObject body);

    /**
     * Card inquiry for electricity, parsed into ElectricityCardInquiry.
     */
    @POST("ElectricityCardInquiry")
    Call<ElectricityCardInquiry> ElectricityCardInquiry(@Header("Authorization") String header,
                                                                    @Body JsonObject body);
    /**
     * Card payment for electricity, parsed into ElectricityCardPayment.
     */
    @POST("ElectricityCardPayment")
    Call<ElectricityCardPayment> getElectricityCardPayment(@Header("Authorization") String header,
                                                                    @Body JsonObject body);
    /**
     * Like the water card cancel, this sends no Authorization header.
     */
    @POST("ElectricityCardCancelPayment")
    Call<ElectricityCardCancel> getElectricityCardCancel(@Body JsonObject body);

    /**
     * transactionId fills the path segment and is percent-encoded. A null value throws before
     * sending, and no header is attached.
     */
    @POST("transactions/{transactionId}/confirm")
    Call<ElectricityCardCancel> getCardConfirm(@Path("transactionId") String transactionId,
                                               @Body JsonObject body);




    /**
     * The gas inquiry is a GET that includes a meter_reading query. The result class is
     * ElectricityDTO, shared with the electricity and water calls.
     */
    @GET("GasInquiry")
    Call<ElectricityDTO> getTaqaInquiry(@Header("Authorization") String header,
                                        @Query("ChannelId") String CHANNEL_ID,
                                        @Query("account_number") String account_number,
                                        @Query("meter_reading") String meter_reading,
                                        @Query("service_id") String service_id);
    /**
     * Fees for the same gas flow are a POST with a JsonObject and also parse into ElectricityDTO.
     */
    @POST("GasCalculateFees")
    Call<ElectricityDTO> getTaqaFees(@Header("Authorization") String header,
                                     @Body JsonObject body);

    /**
     * Gas payment posts a JsonObject and parses into ElectricityDTO.
     */
    @POST("GasPayment")
    Call<ElectricityDTO> getTaqaPayment(@Header("Authorization") String header,
                                        @Body JsonObject body);

    @POST("services/{serviceId}/inquiry")
    Call<PrePaidGasInqResponse> GasInquiry(@Header("Authorization") String header,
                                           @Body prePaidGasInquiryModel request,
                                           @Path("serviceId") int serviceId);

    /**
     * Shares services/{serviceId}/payment with GasPayment, addReading, pay and paySocialInsurance.
     * Each serializes a different request class to that path.
     */
    @POST("services/{serviceId}/payment")
    Call<PrePaidGasInqResponse> GasPayment(@Header("Authorization") String header,
                                           @Body prePaidGasInquiryModel request,
                                           @Path("serviceId") int serviceId);

    /**
     * The education inquiry body is a caller-built JsonObject; the reply parses into
     * EducationInquiryResponse.
     */
    @POST("Education/Inquiry")
    Call<EducationInquiryResponse> getEducationInquiry(@Header("Authorization") String header,
                                                       @Body JsonObject jsonObject);

    /**
     * Education payment, also with a free-form JsonObject body.
     */
    @POST("Education/Payment")
    Call<EducationPaymentResponse> getEducationPayment(@Header("Authorization") String header,
                                                       @Body JsonObject jsonObject);
    /**
     * The service list is fetched by POST rather than GET, with a JsonObject body, and parses into
     * a nested APiResponse class.
     */
    @POST("Education/ServicesList")
    Call<APiResponse.EducationResponseList> getEducationList(@Header("Authorization") String header,
                                                             @Body JsonObject jsonObject);

    /**
     * School fees inquiry uses a typed request class, so the JSON field names come from that
     * class's fields as the converter serializes them.
     */
    @POST("SchoolFees/Inquiry")
    Call<OrmanSchoolInquiry_DTO> ORMAN_SCHOOL_DTO_CALL(@Header("Authorization") String header,
                                                       @Body OrmanSchoolInquiry_Request request);

    /**
     * Payment step for school fees, with its own typed request and response classes.
     */
    @POST("SchoolFees/Payment")
    Call<OrmanSchoolPayment_DTO> ORMAN_SCHOOL_PAYMENT_DTO_CALL(@Header("Authorization") String header,
                                                               @Body OrmanSchoolPayment_Request request);

    /**
     * University inquiry by GET uses the same account_number, service_id and SerialNumber keys as
     * the electricity and water GETs.
     */
    @GET("University_Allenex")
    Call<University_Inquiery_DTO> getServiceUniversityInquirey(@Header("Authorization") String header,
                                                               @Query("ChannelId") String CHANNEL_ID,
                                                               @Query("account_number") String account_number,
                                                               @Query("service_id") String service_id,
                                                               @Query("SerialNumber") String SerialNumber

    );

    /**
     * A POST with a JsonObject, in contrast to the GET inquiry above, parsed into the one-by-one
     * DTO.
     */
    @POST("UniversityInquiry")
    Call<University_Inquiery_One_By_One_DTO> getServiceUniversity_Inquiry_One_By_One(@Header("Authorization") String header,
                                                                               @Body JsonObject body

    );

    @POST("UniversityPayment ")
    Call<University_Payment_DTO> getServiceUniversity_Payment(@Header("Authorization") String header,
                                                                               @Body JsonObject body
    );

    // CHANGE PASSWORD
    @POST("accounts/changepassword")
    Call<Change_password_DTO> CHANGE_PASSWORD_DTO_CALL(@Body JsonObject body
    );

    /**
     * The returned Observable is cold: nothing is sent until subscription, and subscribing twice
     * sends the request twice. It also requires the RxJava call adapter.
     */
    @POST("accounts/ChangePasswordByOTP")
    Observable<ChangePasswordOtpRS> changePasswordWithOtp(@Header("Authorization") String header,
                                                          @Body ChangePasswordOtpRq request);

    /**
     * Confirms the OTP password change, and the reply parses into TokenRs. Like
     * changePasswordWithOtp, each subscription issues its own request.
     */
    @POST("accounts/ConfirmPasswordByOTP")
    Observable<TokenRs> ConfirmPasswordWithOtp(@Header("Authorization") String header,
                                               @Body ConfirmChangePasswordRq request);


    // MICROSOFT
    @POST("Microsoft/Payment")
    Call<PaymentVoucher_Response> MICROSOFT_PAYMENT_VOUCHER(@Header("Authorization") String header,
                                                            @Body JsonObject body
    );

    /**
     * Packages come back as the nested PakagesVoucherResponse, the same class used for the Spotify
     * and Sony package lists.
     */
    @GET("Microsoft/GetPackages")
    Call<APiResponse.PakagesVoucherResponse> MICROSOFT_PAKAGES_VOUCHER(@Header("Authorization") String header,
                                                                             @Query("ChannelId") String CHANNEL_ID
    );

    // SPOTIFY
    @POST("Spotify/Payment")
    Call<PaymentVoucher_Response> paySpotifyPackage(@Header("Authorization") String header,
                                                    @Body JsonObject body
    );

    /**
     * Spotify packages, with the same shape and parameters as the Microsoft and Sony package
     * calls.
     */
    @GET("Spotify/GetPackages")
    Call<APiResponse.PakagesVoucherResponse> getSpotifyPackages(@Header("Authorization") String header,
                                                                     @Query("ChannelId") String CHANNEL_ID
    );

    // SONY
    @POST("Sony/Payment")
    Call<PaymentVoucher_Response> SONY_PAYMENT_VOUCHER(@Header("Authorization") String header,
                                                       @Body JsonObject body
    );

    /**
     * Sony packages, fetched with only ChannelId and the header.
     */
    @GET("Sony/GetPackages")
    Call<APiResponse.PakagesVoucherResponse> SONY_PAKAGES_VOUCHER(@Header("Authorization") String header,
                                                                       @Query("ChannelId") String CHANNEL_ID
    );

    /**
     * The typed request object becomes the body. The reply parses into ITunes_Pakage_Buy_DTO.
     */
    @POST("ITunes")
    Call<ITunes_Pakage_Buy_DTO> BuyItunesPakage(@Header("Authorization") String header,
                                                @Body ITunes_Pakage_Buy_Request requestBody
    );

    /**
     * Cancellation posts a free-form JsonObject to ITunesCancel.
     */
    @POST("ITunesCancel")
    Call<ITunes_Packages_Cancel_DTO> CancelItunesPakage(@Header("Authorization") String header,
                                                        @Body JsonObject cancelRequest
    );

    /**
     * Shares the ITunes path with BuyItunesPakage, but as a GET with ChannelId only, and parses
     * into the package list.
     */
    @GET("ITunes")
    Call<ITunes_Packages_DTO> getItunesPakages(@Header("Authorization") String header,
                                               @Query("ChannelId") String ChannelId
    );

    // CASHU
    @GET("CashU")
    Call<CashU_Pakages_DTO> getCashUPackages(@Header("Authorization") String header,
                                             @Query("ChannelId") String CHANNEL_ID
    );

    /**
     * Same CashU path as getCashUPackages. The added DenominationId changes the reply, which is
     * parsed into CashU_Price_DTO.
     */
    @GET("CashU")
    Call<CashU_Price_DTO> getCashUPrice(@Header("Authorization") String header,
                                        @Query("ChannelId") String ChannelId,
                                        @Query("DenominationId") String DenominationId
    );

    /**
     * A POST to the same CashU path used by the two GETs above, with a JsonObject body, parsed
     * into the coupon DTO.
     */
    @POST("CashU")
    Call<CashU_Coupons_DTO> getCashUCoupon(@Header("Authorization") String header,
                                           @Body JsonObject requestBody
    );


    /**
     * The CashU top-up account lookup; its payment follows on CashUTopUp/Payment.
     */
    @POST("CashUTopUp/GetAccountInfo")
    Call<CashU_TopResponseInq> getCashUTopInq(@Header("Authorization") String header,
                                           @Body JsonObject requestBody
    );

    /**
     * Payment for CashU top-up, with a free-form body.
     */
    @POST("CashUTopUp/Payment")
    Call<CashU_TopUpResponsePay> getCashUTopPay(@Header("Authorization") String header,
                                              @Body JsonObject requestBody
    );

    /**
     * Login sends its twelve values as form fields in the POST body, not in the URL, and sends no
     * Authorization header. Any null field, such as a missing longitude, is left out of the body
     * instead of failing.
     */
    @FormUrlEncoded
    @POST("accounts/authenticate")
    Call<Login_DTO> authenticate(@Field("UserName") String UserName,
                                        @Field("Password") String Password,
                                        @Field("AccountID") String AccountID,
                                        @Field("ChannelCategory") String ChannelCategory,
                                        @Field("ChannelType") String ChannelType,
                                        @Field("ChannelId") String ChannelId,
                                        @Field("longitude") String longitude,
                                        @Field("latitude") String latitude,
                                        @Field("LocalDate") String LocalDate,
                                        @Field("Version") String Version,
                                        @Field("ServiceVersion") String ServiceVersion,
                                        @Field("Sn") String Sn
    );

    /**
     * userId is a Long path value. A null throws IllegalArgumentException when the request is
     * built, and a number is sent as its decimal string.
     */
    @GET("accounts/{userID}/balances")
    Call<AllBalancesModel> getAllBalance(@Header("Authorization")String header,
                                         @Path("userID") Long userId);
    /**
     * Same Long path rule as getAllBalance, for the balance-types list.
     */
    @GET("accounts/{userID}/balanceTypes")
    Call<PoolsBalanceTypesModel> getBalanceType(@Header("Authorization")String header,
                                                @Path("userID") Long userId);
    /**
     * Service id 395 is fixed in the path, so the caller cannot change it. balanceTransferInquiry
     * targets the same id on the balancetransferfees path.
     */
    @POST("services/395/balancetransfer")
    Call<BalanceTransfer> getBalanceTransfer(@Header("Authorization")String header, @Body BodyBalanceTransfar amount);


    /**
     * A form request can also have path parameters: coupon and billingAccount go into the body,
     * while accountId and serviceId are placed in the URL.
     */
    @FormUrlEncoded
    @POST("accounts/{accountId}/services/{serviceId}/ActivateVoucher")
    Call<WaffarhaResponse> activeVoucher(@Header("Authorization") String header,
                                         @Field("Coupon") String coupon,
                                         @Field("billingAccount") String billingAccount,
                                         @Path("accountId") String accountId,
                                         @Path("serviceId") int serviceId
    );

    /**
     * Same layout as activeVoucher without billingAccount. Both calls parse into WaffarhaResponse.
     */
    @FormUrlEncoded
    @POST("accounts/{accountId}/services/{serviceId}/checkvoucher")
    Call<WaffarhaResponse> checkVoucher(@Header("Authorization") String header,
                                        @Field("Coupon") String coupon,
                                        @Path("accountId") String accountId,
                                        @Path("serviceId") int serviceId
    );

    /**
     * Balances for one account; getBalancesList_Connection narrows it with a serviceId segment.
     */
    @GET("accounts/{accountId}/balances")
    Call<APiResponse.BalancesResponseList> getBalancesList(@Header("Authorization") String header,
                                                                @Path("accountId") String accountId
    );
    /**
     * Paging values are strings. getCenterBalances has the identical path, parameters and response
     * class, so both send the same request.
     */
    @GET("accounts/{accountId}/accounts")
    Call<APiResponse.CentersTree> getCenters(@Header("Authorization") String header,
                                                  @Path("accountId") String accountId,
                                                  @Query("Page") String Page,
                                                  @Query("CountPage") String CountPage
    );


    /**
     * Sends the same request as getCenters.
     */
    @GET("accounts/{accountId}/accounts")
    Call<APiResponse.CentersTree> getCenterBalances(@Header("Authorization") String header,
                                                    @Path("accountId") String accountId,
                                                    @Query("Page") String Page,
                                                    @Query("CountPage") String CountPage
    );


    /**
     * Service id 507 is fixed in the path. Only accountId and the paging strings vary.
     */
    @GET("accounts/{accountId}/services/507/pendingrequests")
    Call<PendingRequestsResponse> pendingCash(@Header("Authorization") String header,
                                              @Path("accountId") String accountId,
                                              @Query("Page") String Page,
                                              @Query("CountPage") String CountPage
    );

    /**
     * Posts the prepaid gas model to ConfirmPayment for the given service id, reusing the gas
     * response class.
     */
    @POST("services/{serviceId}/ConfirmPayment")
    Call<PrePaidGasInqResponse> confirmPayment(@Header("Authorization") String header,
                                                @Body prePaidGasInquiryModel request,
                                                @Path("serviceId") int serviceId);
    /**
     * Acknowledgement takes and returns the same PayRq and PayRs types as pay, on its own path.
     */
    @POST("services/{serviceId}/Acknowledgement")
    Call<PayRs> acknowledgement(@Header("Authorization") String header,
                                                            @Body PayRq request,
                                                            @Path("serviceId") int serviceId);

    /**
     * Sends no Authorization header. centerId goes into the path and the body is a JsonObject.
     */
    @POST("accounts/{centerId}/Mobile")
    Call<MobileLastFourDigit> getMobileLastFourDigit(@Path("centerId") String centerId, @Body JsonObject body);

    /**
     * The initiate step of a two-step transaction. cashOutInit uses the same path with a typed
     * request, and the confirm path follows.
     */
    @POST("services/{ServiceID}/transactions/initiate")
    Call<VodafoneCashInitiatResponse> initiateConnection(@Header("Authorization") String header,
                                              @Body JsonObject initiateRqom,
                                              @Path("ServiceID") int ServiceID
    );

    /**
     * confirm shares this path with cashOutConfirm and cashOutConfirmNewReciept. Each serializes a
     * different body and parses a different response.
     */
    @POST("services/{ServiceID}/transactions/confirm")
    Call<VodafoneCashConfirmResponse> confirmConnection(@Header("Authorization") String header,
                                             @Body JsonObject confirmRq,
                                             @Path("ServiceID") int ServiceID
    );


    /**
     * News list with only ChannelId, parsed into a nested response class.
     */
    @GET("NewsDet")
    Call<APiResponse.News_DTO> getNews(@Header("Authorization") String header,
                                               @Query("ChannelId") String CHANNEL_ID
    );

    /**
     * Bank list, same parameters as getNews.
     */
    @GET("ReturnBanks")
    Call<APiResponse.getBanks> BANKS_DTO_CALL(@Header("Authorization") String header,
                                              @Query("ChannelId") String CHANNEL_ID
    );
    /*** STATMENT ***/
    @FormUrlEncoded
    @POST("Reports/StatementSummary")
    Call<APiResponse.StatmentsResponse> getStatments(@Header("Authorization") String header,
                                                     @Field("ChannelId") String ChannelId,
                                                     @Field("Page") String Page,
                                                     @Field("CountPage") String CountPage,
                                                     @Field("From") String FromDate,
                                                     @Field("To") String ToDate,
                                                     @Field("TransactionId") String TransactionId);

    /**
     * ServId is sent as a string here, unlike the int ServId in the water companies call.
     */
    @GET("Refund/GetReason")
    Call<APiResponse.RefundReasons> getRefundReasons(@Header("Authorization") String header,
                                                @Query("ChannelId") String CHANNEL_ID,
                                                @Query("ServId") String ServId
    );
    /**
     * Reprint list sent as form fields, including paging and a From/To range. A null TransactionId
     * is left out of the body.
     */
    @FormUrlEncoded
    @POST("Reports/Voucher")
    Call<APiResponse.VouchersReprint> getReprintVouchers(@Header("Authorization") String header,
                                                         @Field("ChannelId") String CHANNEL_ID,
                                                         @Field("TransactionId") String TransactionId,
                                                         @Field("Page") String Page,
                                                         @Field("CountPage") String CountPage,
                                                         @Field("From") String FromDate,
                                                         @Field("To") String ToDate
    );

    /**
     * Dates go as plain query strings with default encoding, unlike the encoded dates in the
     * profit and reprint calls.
     */
    @GET("UPG/NotCheckedTransactions")
    Call<APiResponse.UpgNotCheckedTransactions> getNotCheckedTransactionsUpg(@Header("Authorization") String header,
                                              @Query("ChannelId") String CHANNEL_ID,
                                              @Query("FromDate") String FromDate,
                                              @Query("ToDate") String ToDate
    );

    /**
     * Bill reprints are filtered by ServId and paged with Page and CountPage as form fields.
     */
    @FormUrlEncoded
    @POST("Reports/Bill")
    Call<APiResponse.BillsReprint> getReprintBills(@Header("Authorization") String header,
                                                   @Field("ChannelId") String CHANNEL_ID,
                                                   @Field("ServId") String ServId,

                                                   @Field("Page") String Page,
                                                   @Field("CountPage") String CountPage,
                                                   @Field("From") String FromDate,
                                                   @Field("To") String ToDate

    );

    /**
     * The Java parameter MobileNumber is sent under the form name BillingAccount, because only the
     * annotation value decides the field name.
     */
    @FormUrlEncoded
    @POST("Reports/TopUp")
    Call<ReprintTopupRs> getReprintTopup(@Header("Authorization") String header,
                                                   @Field("BillingAccount") String MobileNumber,

                                                   @Field("Page") String Page,
                                                   @Field("CountPage") String CountPage,
                                                   @Field("From") String FromDate,
                                                   @Field("To") String ToDate

    );

    /**
     * from_date and to_date use encoded = true. Existing percent escapes in these values are kept
     * rather than re-encoded.
     */
    @GET("OperationsReport")
    Call<APiResponse.TotalProfit_DTO> TOTAL_PROFIT_CALL(@Header("Authorization") String header,
                                                        @Query("ChannelId") String CHANNEL_ID,
                                                        @Query(encoded = true, value = "from_date") String from_date,
                                                        @Query(encoded = true, value = "to_date") String to_date
    );

    /**
     * A second form login to UserManagment, with eight fields, no Authorization header, and the
     * same Login_DTO result as authenticate.
     */
    @FormUrlEncoded//UserManagment
    @POST("UserManagment")
    Call<Login_DTO> Loginconnection(@Field("UserName") String User_Name,
                                          @Field("Password") String Password,
                                          @Field("CenterID") String Center_ID,
                                          @Field("Source") String Source,
                                          @Field("IMI") String IMI,
                                          @Field("Longitude") String longitude,
                                          @Field("Latitude") String latitude,
                                          @Field("Version") String App_Version
    );

    /**
     * Sends all account details as query strings on a GET. Each null value is left out, so a
     * partly filled form still sends the request.
     */
    @GET("AddCenter")
    Call<AddAccount_DTO> ADD_ACCOUNT_DTO_CALL(@Header("Authorization") String header,
                                              @Query("ChannelId") String CHANNEL_ID,
                                              @Query("edCenterName") String edCenterName,
                                              @Query("govern") String govern,
                                              @Query("region") String region,
                                              @Query("edAddress") String edAddress,
                                              @Query("edPhone") String edPhone,
                                              @Query("edMobile") String edMobile,
                                              @Query("Mobile2") String Mobile2,
                                              @Query("sales_person") String sales_person,
                                              @Query("edOwnerName") String edOwnerName,
                                              @Query("edEmail") String edEmail,
                                              @Query("edtComm") String edtComm,
                                              @Query("edtTax") String edtTax,
                                              @Query("national_id") String national_id,
                                              @Query("activity") String activity,
                                              @Query("sim_no") String sim_no,
                                              @Query("Deal_way") String Deal_way
    );

    /**
     * Version check with App_Name only and no Authorization header.
     */
    @GET("CheckVersion")
    Call<AppVersion_DTO> APP_VERSION_DTO_CALL(@Query("App_Name") String App_Name
    );

    /**
     * Call<String> needs a converter on the Retrofit instance that can produce a String, such as a
     * scalars converter placed before Gson. Otherwise the body is handed to the JSON converter.
     */
    @POST("Validate/{apkType}")
    Call<String> getUpgradeUrlPerDevice(@Path("apkType") String apkType,
                                        @Body JsonObject body);

    /**
     * ToCenId chooses the center to show; the reply parses into CenterDetailsResonse.
     */
    @GET("ShowCenterDetails")
    Call<CenterDetailsResonse> getCenterName(@Header("Authorization") String header,

                                                          @Query("ChannelId") String CHANNEL_ID,
                                                          @Query("ToCenId") String ToCenId
    );

    /**
     * Same encoded date handling as TOTAL_PROFIT_CALL, on the ProfitReport path.
     */
    @GET("ProfitReport")
    Call<APiResponse.transactionResponse> profit_report_connection(@Header("Authorization") String header,

                                                          @Query("ChannelId") String CHANNEL_ID,
                                                          @Query(encoded = true, value = "from_date") String from_date,
                                                          @Query(encoded = true, value = "to_date") String to_date
    );



    /**
     * Point transfer by GET with the amount in the query string.
     */
    @GET("TransferPoints")
    Call<Voucher_DTO> transferPoints(@Header("Authorization") String header,
                                                     @Query("ChannelId") String ChannelId,
                                                     @Query("amount") String amount
    );

    /**
     * Transfer by GET to tocentid with amount. The pooled balance transfer uses a POST to service
     * 395 instead.
     */
    @GET("BalanceTransfer2")
    Call<TransferBalance> getTRANSACTION(@Header("Authorization") String header,
                                         @Query("ChannelId") String CHANNEL_ID,
                                         @Query("tocentid") String tocentid,
                                         @Query("amount") String amount
    );

    /**
     * The Java parameter Amount is sent under the query name value.
     */
    @GET("EvoucherLast")
    Call<Voucher> do_voucher_connection(@Header("Authorization") String header,
                                          @Query("ChannelId") String CHANNEL_ID,
                                          @Query("network_id") String network_id,
                                          @Query("Service_ID") String Service_ID,
                                          @Query("value") String Amount

    );

    /**
     * fromDate and toDate are passed with encoded = true; transactionId uses normal encoding.
     */
    @GET("Evouchercenters")
    Call<APiResponse.reprintVoucherResponse> REPRINT_VOUCHER_DTO_CALL(@Header("Authorization") String header,
                                                                      @Query("ChannelId") String CHANNEL_ID,
                                                                      @Query("transactionId") String transactionId,
                                                                      @Query(encoded = true, value = "fromDate") String fromDate,
                                                                      @Query(encoded = true, value = "toDate") String toDate
    );


    /**
     * Provider_Num selects the provider whose denominations are returned.
     */
    @GET("ReturnVoucher")
    Call<APiResponse.DenomenationResponse> getDenomination(@Header("Authorization") String header,
                                  @Query("ChannelId") String CHANNEL_ID,
                                  @Query("Provider_Num") String Provider_Num
    );
    /**
     * Count is a string form field, so the caller formats the quantity of vouchers requested.
     */
    @FormUrlEncoded
    @POST("EvoucherBulk")
    Call<VoucherList> getListOfVouchers(@Header("Authorization") String header,
                                        @Field("ChannelId") String CHANNEL_ID,
                                        @Field("network_id") String network_id,
                                        @Field("Service_ID") String Service_ID,
                                        @Field("value") String value,
                                        @Field("Count") String count);

    /**
     * Deposit_source_id and ReciteDate are encoded = true, so existing escapes are kept; the other
     * values are percent-encoded as usual.
     */
    @GET("Deposits")
    Call<DepositDTO> deposite(@Header("Authorization") String header,
                                  @Query("ChannelId") String CHANNEL_ID,
                                  @Query("Deposit_action_type") String Deposit_action_type,
                                  @Query("Recit_trans_no") String Recit_trans_no,
                                  @Query(encoded = true, value = "Deposit_source_id") String Deposit_source_id,
                                  @Query("Deposit_Amount") String Deposit_Amount,
                                  @Query("serial_number") String serial_number,
                                  @Query(encoded = true, value = "ReciteDate") String ReciteDate

    );

    /**
     * Sends only the header: no ChannelId and no other parameter.
     */
    @GET("governorateservices/categories")
    Call<GovServicesRs> getGovernmentServices(@Header("Authorization")String header);

    /**
     * The relative URL carries a fixed query, so ServiceListVersion=0 is sent on every call
     * alongside the path Id.
     */
    @GET("services/categories/{Id}?ServiceListVersion=0")
    Call<ServicesResponse> getServicesList(@Header("Authorization") String header,
                                                 @Path("Id") int Id);
    /**
     * Same request as getServicesList, but returned as a cold Observable that sends once per
     * subscription.
     */
    @GET("services/categories/{Id}?ServiceListVersion=0")
    Observable<ServicesResponse> getServicesListObs(@Header("Authorization")String header,
                                                    @Path("Id") int Id);

    /**
     * Generic inquiry: the InquiryRq body goes to the chosen service id. inquiryObs is the
     * Observable twin of this call.
     */
    @POST("services/{serviceId}/inquiry")
    Call<InquiryRs> inquiry(@Header("Authorization")String header,
                                  @Body InquiryRq inquiryRq,
                                  @Path("serviceId") int serviceId);
    /**
     * Observable version of inquiry. Subscribing twice sends two inquiries.
     */
    @POST("services/{serviceId}/inquiry")
    Observable<InquiryRs> inquiryObs(@Header("Authorization")String header,
                                  @Body InquiryRq inquiryRq,
                                  @Path("serviceId") int serviceId);


    /**
     * Posts an InquiryRq to the payment path and parses the reply as InquiryRs, unlike pay, which
     * uses PayRq and PayRs on the same path.
     */
    @POST("services/{serviceId}/payment")
    Call<InquiryRs> addReading(@Header("Authorization") String header,
                               @Body InquiryRq inquiryRq,
                               @Path("serviceId") int serviceId);

    /**
     * Generic payment for any service id; FeesRq and InquiryRq on the neighbouring paths use the
     * same service id.
     */
    @POST("services/{serviceId}/payment")
    Call<PayRs> pay(@Header("Authorization")String header,
                                  @Body PayRq payRq,
                                  @Path("serviceId") int serviceId);

    /**
     * Payment form of vodafoneLast: the inquiry's keys plus total_amount and brn.
     */
    @GET("vodafoneLast")
    Call<Vodafone_Bill_DTO> vodafone_payment_connection(@Header("Authorization") String header,
                                                        @Query("ChannelId") String CHANNEL_ID,
                                                        @Query("RequestID") String RequestID,
                                                        @Query("Mobile") String Mobile,
                                                        @Query("total_amount") String total_amount,
                                                        @Query("brn") String brn);



    /**
     * Payment form of the Etisalat GET: the inquiry's keys plus total_amount.
     */
    @GET("Etisalat")
    Call<Etisalat_Bill_DTO> etisalat_payment(@Header("Authorization") String header,
                                             @Query("ChannelId") String CHANNEL_ID,
                                             @Query("RequestID") String RequestID,
                                             @Query("ServiceType") String ServiceType,
                                             @Query("Mobile") String Mobile,
                                             @Query("total_amount") String total_amount);


    /**
     * Adds total_amount to the Mobinil inquiry keys.
     */
    @GET("Mobinil")
    Call<Mobinil_Bill_DTO> mobinil_payment_connection(@Header("Authorization") String header,
                                                      @Query("ChannelId") String CHANNEL_ID,
                                                      @Query("RequestID") String RequestID,
                                                      @Query("Mobile") String Mobile,
                                                      @Query("total_amount") String total_amount);



    /**
     * Adds total_amount to the Link_egypt inquiry keys.
     */
    @GET("Link_egypt")
    Call<Mobinil_DSL_Bill_DTO> mobinilADSL_payment_connection(@Header("Authorization") String header,
                                                              @Query("ChannelId") String CHANNEL_ID,
                                                              @Query("RequestID") String RequestID,
                                                              @Query("Tele_code") String Tele_code,
                                                              @Query("Tele_number") String Tele_number,
                                                              @Query("total_amount") String total_amount);


    /**
     * Fees for a transfer on fixed service 395, the same id getBalanceTransfer posts to.
     */
    @POST("services/395/balancetransferfees")
    Call<BalanceTransferInqRs> balanceTransferInquiry(@Header("Authorization")String header,
                                            @Body BalanceTransferInqRq balanceTransferInqRq);

    /**
     * Fees on fixed service 576. cashCollectorInquiry and cashCollectorPay use the same id.
     */
    @POST("services/576/fees")
    Call<CashCollectorFeesRs> cashCollectorFees(@Header("Authorization")String header,
                                              @Body CashCollectorFeesRq cashCollectorFeesRq);

    /**
     * MLI inquiry with a free-form JsonObject body.
     */
    @POST("MLI/Inquiry")
    Call<MLI_Inquiry> getInquiryMLI(@Header("Authorization")String header,
                                                @Body JsonObject request);

    /**
     * MLI payment with a free-form JsonObject body.
     */
    @POST("MLI/Payment")
    Call<MLI_Payment_DTO> getPaymentMLI(@Header("Authorization")String header,
                                                @Body JsonObject request);

    /**
     * The inquiry uses a typed request, while getPetroTradePay posts a raw JsonObject.
     */
    @POST("Petrotrade/PetrotradeInq")
    Call<PetroTradeInquiryResponse> getPetroTradeInq(@Header("Authorization")String header,
                                                          @Body PetroTradeInqRequest request);

    /**
     * Payment takes a raw JsonObject, so the caller must repeat whatever keys the server expects.
     */
    @POST("Petrotrade/PetrotradePay")
    Call<PetroTradePaymentResponse> getPetroTradePay(@Header("Authorization")String header,
                                                          @Body JsonObject request);

    /**
     * Generic fees for any service id. getSocialInsFees posts to the same path with a different
     * request class.
     */
    @POST("services/{serviceId}/fees")
    Call<FeesRs> getFees(@Header("Authorization") String header,
                                    @Body FeesRq feesRq,
                                    @Path("serviceId") int serviceId);

    /**
     * Inquiry on the fixed service 576, parsed into InqRs rather than the generic InquiryRs.
     */
    @POST("services/576/inquiry")
    Call<InqRs> cashCollectorInquiry(@Header("Authorization") String header,
                                     @Body CashCollectorInqRq cashCollectorInqRq);

    /**
     * accountId is an int here, while the other account paths take a String. Any int value is sent
     * as its decimal string.
     */
    @POST("accounts/{accountId}/location")
    Call<GenResponse> updateLocation(@Header("Authorization")String header,
                                    @Body UpdateLocationRq updateLocationRq, @Path("accountId") int accountId);


    /**
     * Payment on the fixed service 576, following the fees and inquiry calls on that id.
     */
    @POST("services/576/payment")
    Call<CashCollectorPayRs> cashCollectorPay(@Header("Authorization") String header,
                                              @Body CashCollectorPayRq cashCollectorPayRq);

    /**
     * Denominations for any service id, returned as a nested list class.
     */
    @GET("services/{serviceId}/Denomination")
    Call<APiResponse.DenomentionResponseList> getDenomentions(@Header("Authorization") String header,
                                                              @Path("serviceId") int serviceId);

    /**
     * The one-by-one inquiry; makeBtechInquiryManyCall posts the same request class to a different
     * path.
     */
    @POST("Btech/OneByOneInquiry")
    Call<BtechInquiryDto> makeBtechInquiryOneByOneCall(@Header("Authorization") String header,
                                                  @Body  BtechBillInquiryRequest request );

    /**
     * Uses the same body and response classes as the one-by-one inquiry.
     */
    @POST("Btech/BTechInquiry")
    Call<BtechInquiryDto> makeBtechInquiryManyCall(@Header("Authorization") String header,
                                                       @Body   BtechBillInquiryRequest request );


    /**
     * Payment counterpart of the many-bills inquiry.
     */
    @POST("Btech/BTechPayment")
    Call<BtechPaymentDto> makeBtechPaymentCall(@Header("Authorization") String header,
                                                   @Body   BtechBillPaymentRequest request );
    /**
     * Payment counterpart of the one-by-one inquiry, with the same classes as
     * makeBtechPaymentCall.
     */
    @POST("Btech/OneByOnePayment")
    Call<BtechPaymentDto> makeBtechPaymentOneByOneCall(@Header("Authorization") String header,
                                               @Body   BtechBillPaymentRequest request );

    /**
     * Both accountId and serviceId are String path values, and a null in either throws before
     * sending.
     */
    @GET("accounts/{accountId}/services/{serviceId}/balances")
    Call<APiResponse.BalancesResponseList> getBalancesList_Connection(@Header("Authorization") String header,
                                                           @Path("accountId") String accountId,
                                                           @Path("serviceId") String serviceId
    );

    /**
     * The only form field is BillingAccount; no ChannelId is sent.
     */
    @FormUrlEncoded
    @POST("ElGameya/Inquiry")
    Call<GameyaInquiryRs> gameyaInquiry(@Header("Authorization") String header,
                                        @Field("BillingAccount") String BillingAccount);



    /**
     * Payment sends ChannelId, Mobile and Amount as form fields, unlike the single-field inquiry.
     */
    @FormUrlEncoded
    @POST("ElGameya/Payment")
    Call<ElgameyaResponse> getElgameyaPayment(@Header("Authorization") String header,
                                              @Field("ChannelId") String ChannelId,
                                              @Field("Mobile") String Mobile,
                                              @Field("Amount") String Amount);

    /**
     * Posts the prepaid gas model to cancelPayment for a service id, and parses into the
     * electricity card cancel class.
     */
    @POST("services/{serviceId}/cancelPayment")
    Call<ElectricityCardCancel> getGasCardCancel(@Header("Authorization") String header,
                                                        @Body prePaidGasInquiryModel request,
                                                        @Path("serviceId") int serviceId);

    /**
     * Starts a UPG flow with an amount and consumer mobile as form fields.
     */
    @FormUrlEncoded
    @POST("UPG/GenerateQRRequest")
    Call<UpgResponse> generateUpgQr(@Header("Authorization") String header,
                                    @Field("ChannelId") String channelId,
                                    @Field("AmountTrxn") String amountTrxn,
                                    @Field("ConsumerMobileNumber") String consumerMobileNumber);

    /**
     * Carries a UPGLogId alongside the amount and mobile.
     */
    @FormUrlEncoded
    @POST("UPG/RequestToPay")
    Call<UpgResponse> requestToPayUpg(@Header("Authorization") String header,
                                        @Field("ChannelId") String ChannelId,
                                      @Field("AmountTrxn") String AmountTrxn,
                                      @Field("ConsumerMobileNumber") String ConsumerMobileNumber,
                                      @Field("UPGLogId") String UPGLogId);

    /**
     * Status check by MerchantReference only.
     */
    @FormUrlEncoded
    @POST("UPG/CheckPaymentStatus")
    Call<UpgResponse> checkPaymentUpg(@Header("Authorization") String header,
                                      @Field("ChannelId") String ChannelId,
                                      @Field("MerchantReference") String MerchantReference);

    /**
     * Refund sends MerchantReference, amount and reason.
     */
    @FormUrlEncoded
    @POST("UPG/RefundTrxn")
    Call<UpgResponse> refundUpg(@Header("Authorization") String header,
                                      @Field("ChannelId") String ChannelId,
                                      @Field("MerchantReference") String MerchantReference,
                                      @Field("AmountTrxn") String AmountTrxn,
                                      @Field("RefundReason") String RefundReason);

    /*** CASH IN ****/

    @FormUrlEncoded
    @POST("CashIn/Inquiry")
    Call<CashInResponse> getCashInInquiry(@Header("Authorization") String header,
                                      @Field("ChannelId") String ChannelId,
                                      @Field("BillerId") String BillerId,
                                      @Field("BillReference") String BillReference);

    /**
     * Payment refers to the inquiry by RequestId, not by BillerId and BillReference.
     */
    @FormUrlEncoded
    @POST("CashIn/Payment")
    Call<CashInResponse> getCashInPayment(@Header("Authorization") String header,
                                      @Field("ChannelId") String ChannelId,
                                      @Field("RequestId") String RequestId,
                                          @Field("Amount") String Amount);


    /**
     * Typed inquiry body for these services.
     */
    @POST("AllenexServices/Inquiry")
    Call<GovServiceByIdInquiryResponse> getGovServiceInquiry(@Header("Authorization") String header,
                                                             @Body GovServiceInquiryDto body);

    /**
     * getGovServicePayment and payEmergencyService both post to AllenexServices/Payment with
     * different request classes and share the response type.
     */
    @POST("AllenexServices/Payment")
    Call<GovServiceByIdPaymentResponse> getGovServicePayment(@Header("Authorization") String header,
                                                             @Body GovServicesPaymntDto body);
    /**
     * Electricity payment posts a JsonObject, and the reply parses into ElectricityDTO.
     */
    @POST("ElectricityPaymentlast")
    Call<ElectricityDTO> getElectricityPayment(@Header("Authorization") String header,
                                               @Body JsonObject body);

    /**
     * Same path as getChannels plus service_id, but parsed into a different nested class.
     */
    @GET("ReturnSubscriptionChannels")
    Call<APiResponse.ChannelsBouquet_DTO> getChannelsBouquet(@Header("Authorization") String header,
                                                        @Query("ChannelId") String CHANNEL_ID,
                                                        @Query("service_id") String service_id
    );

    /**
     * Typed channel payment request.
     */
    @POST("SubscriptionChannelsPayment")
    Call<ChannelsPayment_DTO> getPaymentChannels(@Header("Authorization") String header,
                                              @Body RequestChannelPayment requestChannelPayment
    );
    /**
     * Typed channel inquiry request.
     */
    @POST("SubscriptionChannelsInquiry")
    Call<ChannelsInquiery_DTO> getInquireyChannels(@Header("Authorization") String header,
                                              @Body RequestChannelInquiery requestChannelinquiery
    );

    /**
     * Paged form report filtered by CenterIDTo and a From/To range.
     */
    @FormUrlEncoded
    @POST("Reports/CenterTransfer")
    Call<APiResponse.CenterBalances> getCentreReport(@Header("Authorization") String header,
                                                                      @Field("ChannelId") String CHANNEL_ID,
                                                                      @Field("CenterIDTo") String CenterIDTo,
                                                                      @Field("Page") String Page,
                                                                      @Field("CountPage") String CountPage,
                                                                      @Field("From") String FromDate,
                                                                      @Field("To") String ToDate);


    /**
     * Point categories with only ChannelId.
     */
    @GET("PointsCategorie")
    Call<APiResponse.ChangePointsRequest_DTO> getChangeUnits(@Header("Authorization") String header,
                                                             @Query("ChannelId") String CHANNEL_ID);

    /**
     * Fees lookup by GET with ServId and Amount as query strings.
     */
    @GET("ServicesFees/GetServicesFees")
    Call<ServiceFees> getServiceFees(@Header("Authorization") String header,
                                               @Query("ChannelId") String CHANNEL_ID,
                                               @Query("ServId") String ServId,
                                               @Query("Amount") String Amount);

    /**
     * Fees for the same services posted as a typed AllenexFeesRq.
     */
    @POST("AllenexServices/Fees")
    Call<AllenexFeesRs> getAllenexFees(@Header("Authorization") String header,
                                               @Body AllenexFeesRq request);

    /**
     * Same path and body as cashOutConfirmNewReciept, but parsed into MivotraCashOutConfirmRs.
     */
    @POST("services/{ServiceID}/transactions/confirm")
    Call<MivotraCashOutConfirmRs> cashOutConfirm(@Header("Authorization") String header,
                                               @Body MivotraCashOutConfirmRq request, @Path("ServiceID") int serviceId);

    /**
     * Sends the same confirm request as cashOutConfirm but parses the reply as PayRs.
     */
    @POST("services/{ServiceID}/transactions/confirm")
    Call<PayRs> cashOutConfirmNewReciept(@Header("Authorization") String header,
                                               @Body MivotraCashOutConfirmRq request, @Path("ServiceID") int serviceId);

    /**
     * Typed initiate on the shared initiate path, followed by one of the two confirm calls.
     */
    @POST("services/{ServiceID}/transactions/initiate")
    Call<MivotraCashOutInitiateRs> cashOutInit(@Header("Authorization") String header,
                                             @Body MivotraCashOutInitiateRq request, @Path("ServiceID") int serviceId);


    /**
     * Posts to the generic fees path but parses into SocialInsInquiryRs.
     */
    @POST("services/{serviceId}/fees")
    Call<SocialInsInquiryRs> getSocialInsFees(@Header("Authorization") String header,
                                                                   @Body SocialInsInquiryRq request, @Path("serviceId") int serviceId);

    /**
     * Posts a typed SocialInsPayRq to the generic payment path.
     */
    @POST("services/{serviceId}/payment")
    Call<SocialInsPayRs> paySocialInsurance(@Header("Authorization") String header,
                                            @Body SocialInsPayRq request, @Path("serviceId") int serviceId);

    // Emergency Services
    @POST("AllenexServices/Payment")
    Call<GovServiceByIdPaymentResponse> payEmergencyService(@Header("Authorization") String header,
                                                            @Body PayEmergencyServiceRq request);

    // Confirm OTp
    @POST("services/{serviceId}/SendOTP")
    Observable<OtpResponse> ConfirmPaymentWithOtp(@Header("Authorization") String header,
                                                  @Body ConfirmOtpPaymentRq request,
                                                  @Path("serviceId") int serviceId);

    /**
     * ApiMessage goes in the query string, so its percent-encoded text adds directly to the URL
     * length.
     */
    @GET("LogException/InsertLogIssue")
    Call<LogExceptionDTO> LogFile(@Header("Authorization") String header,
                                          @Query("ChannelId") String ChannelId,
                                          @Query("IssueMobiwire") String IssueMobiwire,
                                          @Query("ApiMessage") String ApiMessage,
                                          @Query("Source") String Source
    );
    /**
     * The reply parses into Login_DTO, the same class as login.
     */
    @GET("Userlogout")
    Call<Login_DTO> logout(@Header("Authorization") String header,
                                    @Query("ChannelId") String CHANNEL_ID,
                                    @Query("Source") String Source
    );
    /**
     * Same parameters and result class as logout, sent to CentersPoints.
     */
    @GET("CentersPoints")
    Call<Login_DTO> refreshPoints_connection(@Header("Authorization") String header,
                                    @Query("ChannelId") String CHANNEL_ID,
                                    @Query("Source") String Source
    );

}
