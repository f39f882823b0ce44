/*
 * Holds the Gson models for web service replies, each nested class describing one reply shape.
 * @SerializedName ties every annotated field to a JSON key, so a key that differs in spelling or
 * case from the server's leaves the field null instead of failing. The first group declares
 * Message, Code and sometimes TotalCount as its own String fields, while most later classes extend
 * BaseRespones and add only their list. Counts, sums and balances stay Strings, and nothing here
 * parses or checks them. Callers read the getters after deserialization and must allow for a null
 * list when a key is absent.
 */
package com.mivotra.newapp.WebService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.Modules.Balance;
import com.mivotra.newapp.Modules.Balance_DTO;
import com.mivotra.newapp.Modules.Bank_DTO;
import com.mivotra.newapp.Modules.Bills;
import com.mivotra.newapp.Modules.Category_DTO;
import com.mivotra.newapp.Modules.ChannelPaymentType;
import com.mivotra.newapp.Modules.ChannelsSports;
import com.mivotra.newapp.Modules.CompaniesOfElectricity;
import com.mivotra.newapp.Modules.Denomination;
import com.mivotra.newapp.Modules.Donation;
import com.mivotra.newapp.Modules.EducationItem;
import com.mivotra.newapp.Modules.NewsItem_DTO;
import com.mivotra.newapp.Modules.NotCheckedTransactionUpg;
import com.mivotra.newapp.Modules.Operations_DTO;
import com.mivotra.newapp.Modules.Pakages_Voucher_Response;
import com.mivotra.newapp.Modules.Places;
import com.mivotra.newapp.Modules.PlanBService_DTO;
import com.mivotra.newapp.Modules.RefundReason;
import com.mivotra.newapp.Modules.SubBills_DTO;
import com.mivotra.newapp.Modules.SubServicesObject;
import com.mivotra.newapp.Modules.SubTreeCenter;
import com.mivotra.newapp.Modules.Tedata_Extra_package;
import com.mivotra.newapp.Modules.TransactionListItem_DTO;
import com.mivotra.newapp.Modules.Voucher;
import com.mivotra.newapp.Modules.Voucher_DTO;
import com.mivotra.newapp.generalClasses.BaseRespones;
import com.mivotra.newapp.models.response.DenomentionItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class APiResponse {
    /**
     * Reply carrying sub-services under "Services" plus Message and Code; Gson fills the private
     * fields by reflection, so the setters matter only to code that builds a reply by hand.
     */
    public class GetSubServices {

        @SerializedName("Services")
        @Expose
        private ArrayList<SubServicesObject> Services;

        @SerializedName("Message")
        @Expose
        private String Message;

        @SerializedName("Code")
        @Expose
        private String Code;

        public ArrayList<SubServicesObject> getServices() {
            return Services;
        }

        public void setServices(ArrayList<SubServicesObject> services) {
            Services = services;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }
    }
    /**
     * Balance list with its totals; TotalSum and TotalCount arrive as text, for example "1500.50"
     * and "12", and callers must parse them if they need numbers.
     */
    public static class CenterBalances {
        @SerializedName("Balances")
        @Expose
        private ArrayList<Balance> Balances;

        @SerializedName("TotalSum")
        @Expose
        private String TotalSum;


        @SerializedName("TotalCount")
        @Expose
        private String TotalCount;

        @SerializedName("Message")
        @Expose
        private String Message;

        @SerializedName("Code")
        @Expose
        private String Code;

        public String getTotalSum() {
            return TotalSum;
        }

        public void setTotalSum(String totalSum) {
            TotalSum =totalSum;
        }

        public ArrayList<Balance> getBalances() {
            return Balances;
        }

        public void setBalances(ArrayList<Balance> balances) {
            Balances = balances;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String totalCount) {
            TotalCount = totalCount;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }
    }

    /**
     * Maps the "SubTree" key onto centers, so the Java name differs from the JSON key; it has
     * getters only, so its values come solely from deserialization.
     */
    public static class CentersTree extends BaseRespones{
        @SerializedName("SubTree")
        @Expose
        private ArrayList<SubTreeCenter> centers;

        @SerializedName("TotalCount")
        @Expose
        private String TotalCount;



        public String getTotalCount() {
            return TotalCount;
        }

        public ArrayList<SubTreeCenter> getCenters() {
            return this.centers;
        }
    }


    /**
     * Reprinted voucher details read from "VoucherDetails", with TotalCount, Message and Code
     * alongside; reprintVoucherResponse reads the same element type from "Evouchers" instead.
     */
    public static class VouchersReprint {
        @SerializedName("VoucherDetails")
        @Expose
        private ArrayList<Voucher_DTO> vouchers;

        @SerializedName("TotalCount")
        @Expose
        private String TotalCount;

        @SerializedName("Message")
        @Expose
        private String Message;

        @SerializedName("Code")
        @Expose
        private String Code;

        public ArrayList<Voucher_DTO> getVouchers() {
            return vouchers;
        }

        public void setVouchers(ArrayList<Voucher_DTO> vouchers) {
            this.vouchers = vouchers;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String totalCount) {
            TotalCount = totalCount;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }
    }

    public static class BillsReprint {
        /**
         * The key is spelled "Billes" to match the JSON; changing the spelling here would leave
         * bills null.
         */
        @SerializedName("Billes")
        @Expose
        private ArrayList<Bills> bills;

        @SerializedName("TotalCount")
        @Expose
        private String TotalCount;

        @SerializedName("Message")
        @Expose
        private String Message;

        @SerializedName("Code")
        @Expose
        private String Code;

        public ArrayList<Bills> getBills() {
            return bills;
        }

        public void setBills(ArrayList<Bills> bills) {
            this.bills = bills;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String totalCount) {
            TotalCount = totalCount;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }
    }

    /**
     * Reads the "Balances" key, the same key CenterBalances reads, but as TransactionListItem_DTO
     * rows; the class chosen for a call decides which element type Gson builds from it.
     */
    public static class StatmentsResponse {
        @SerializedName("Balances")
        @Expose
        private List<TransactionListItem_DTO> transactionsList;

        @SerializedName("TotalCount")
        @Expose
        private String TotalCount;

        @SerializedName("Message")
        @Expose
        private String Message;

        @SerializedName("Code")
        @Expose
        private String Code;

        public List<TransactionListItem_DTO> getTransactionList() {
            return transactionsList;
        }

        public void setTransactionList(List<TransactionListItem_DTO> transactionsList) {
            this.transactionsList = transactionsList;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String totalCount) {
            TotalCount = totalCount;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }
    }


    public class BalancesResponseList extends BaseRespones{
        @SerializedName("totalBalance")
        public String TotalBalance;

        @SerializedName("totalAvailableBalance")
        public String TotalAvailableBalance;

        public String getTotalAvailableBalance() {
            return TotalAvailableBalance;
        }

        public void setTotalAvailableBalance(String totalAvailableBalance) {
            TotalAvailableBalance = totalAvailableBalance;
        }

        public String getTotalBalance() {
            return TotalBalance;
        }

        public void setTotalBalance(String totalBalance) {
            TotalBalance = totalBalance;
        }

        @SerializedName("balances")
        public List<Balance_DTO> balance_dtoList;

        public List<Balance_DTO> getBalance_dtoList() {
            return balance_dtoList;
        }

        public void setBalance_dtoList(List<Balance_DTO> balance_dtoList) {
            this.balance_dtoList = balance_dtoList;
        }
    }
    /**
     * Same "Balances" key and element type as StatmentsResponse, but without TotalCount, and only
     * a getter is offered.
     */
    public class transactionResponse extends BaseRespones{

        @SerializedName("Balances")
        public List<TransactionListItem_DTO> transactionList;

        public List<TransactionListItem_DTO> gettransactionList(){
            return this.transactionList;
        }
    }

    /**
     * Reads the same "Billes" key as BillsReprint without TotalCount; the field is
     * package-private, so code in other packages goes through getBills.
     */
    public class reprintBills extends BaseRespones{

        @SerializedName("Billes")
        ArrayList<Bills> bills;

        public ArrayList<Bills> getBills(){
            return bills;
        }

    }
    /**
     * Maps "Services" to sub-bill rows; the same key becomes a different element type in
     * GetSubServices, PlanBServices_DTO, DonationsResponse, ElectricityServicesDTO, getBanks and
     * DenomenationResponse.
     */
    public class subBillsReprint extends BaseRespones{

        @SerializedName("Services")
        ArrayList<SubBills_DTO> subBills;

        public ArrayList<SubBills_DTO> getSubBills(){
            return subBills;
        }

    }


    /**
     * Reads the "Operations" key into Operations_DTO rows.
     */
    public class TotalProfit_DTO extends BaseRespones{
        @SerializedName("Operations")
        ArrayList<Operations_DTO> Operations;

        public ArrayList<Operations_DTO> getOperations(){
            return this.Operations;
        }
    }
    public class reprintVoucherResponse extends BaseRespones{
        @SerializedName("Evouchers")
        public List<Voucher_DTO> voucherList;

        public List<Voucher_DTO> getVoucherList(){
            return this.voucherList;
        }
    }
    /**
     * Reads "PaymentTypes" into ChannelPaymentType entries.
     */
    public class ChannelsBouquet_DTO extends BaseRespones{
        @SerializedName("PaymentTypes")
        public List<ChannelPaymentType> channelPaymentTypes;

        public List<ChannelPaymentType> getchannelPaymentTypes(){
            return this.channelPaymentTypes;
        }
    }

    /**
     * Reads "Channels" into ChannelsSports entries, returned by getChannels.
     */
    public class Channels_ReturnsAll_DTO extends BaseRespones{
        @SerializedName("Channels")
        public List<ChannelsSports> channelsSports;

        public List<ChannelsSports> getChannels(){
            return this.channelsSports;
        }
    }
    /**
     * Reads a "Categories" list of Category_DTO entries from a reply, like the other classes here.
     */
    public class ChangePointsRequest_DTO extends BaseRespones{
        @SerializedName("Categories")
        public List<Category_DTO> categories;

        public List<Category_DTO> getcategories(){
            return this.categories;
        }
    }
    public class PlanBServices_DTO extends BaseRespones{
        @SerializedName("Services")
        public List<PlanBService_DTO> planBServices;

        public List<PlanBService_DTO> getplanBServices(){
            return this.planBServices;
        }
    }
    /**
     * News entries read from the "NewsDet" key.
     */
    public class News_DTO extends BaseRespones{
        @SerializedName("NewsDet")
        public List<NewsItem_DTO> newsItem;

        public List<NewsItem_DTO> getNewsItem(){
            return this.newsItem;
        }
    }
    /**
     * Places read from the "Places" key.
     */
    public class GovernorateList_DTO extends BaseRespones{
        @SerializedName("Places")
        public List<Places> placesList;

        public List<Places> getPlacesList(){
            return this.placesList;
        }
    }

    /**
     * PakagesVoucherResponse and TedataPackagesResponseList both read "Packages", each into its
     * own element type, so the class chosen for a call fixes which one is built.
     */
    public class PakagesVoucherResponse extends BaseRespones {
        @SerializedName("Packages")
        public List<Pakages_Voucher_Response> pakages_voucher_responses;

        public List<Pakages_Voucher_Response> getPakages_voucher_responses() {
            return pakages_voucher_responses;
        }
    }

    public class TedataPackagesResponseList extends BaseRespones {
        @SerializedName("Packages")
        public ArrayList<Tedata_Extra_package> packages;

        public ArrayList<Tedata_Extra_package> getTedataPackages(){
            return this.packages;
        }

        public void setTedataPackages(ArrayList<Tedata_Extra_package> packages){
            this.packages = packages;
        }

    }
    /**
     * Education services under "ServiceList", a key no other class here uses.
     */
    public class EducationResponseList extends BaseRespones {
        @SerializedName("ServiceList")
        public List<EducationItem> educationItems;

        public List<EducationItem> getEducationItems(){
            return this.educationItems;
        }

        public void setEducationItems(List<EducationItem> educationItems){
            this.educationItems = educationItems;
        }

    }

    public class DonationsResponse extends BaseRespones implements Serializable {
        @SerializedName("Services")
        public ArrayList<Donation> donations;

        public ArrayList<Donation> getdonations(){
            return this.donations;
        }

    }

    public class VoucherResponse  {
        public Voucher voucher;

        public Voucher getVoucher() {
            return voucher;
        }

        public void setVoucher(Voucher voucher) {
            this.voucher = voucher;
        }
    }

    /**
     * Electricity companies under "Services"; the field is private, so outside code reads it only
     * through getServices.
     */
    public class ElectricityServicesDTO extends BaseRespones implements Serializable{
        @SerializedName("Services")
        private List<CompaniesOfElectricity> Services;

        public List<CompaniesOfElectricity> getServices() {
            return Services;
        }

        public void setServices(List<CompaniesOfElectricity> services) {
            Services = services;
        }
    }

    /**
     * Reads "Services" as Bank_DTO entries, returned by getBanksList.
     */
    public class getBanks extends BaseRespones {
        @SerializedName("Services")
        public List<Bank_DTO> banks;

        public List<Bank_DTO> getBanksList() {
            return banks;
        }
    }

    /**
     * Reads "Services" as Denomination, while DenomentionResponseList reads "DenominationList" as
     * DenomentionItem from another package, so the two are not interchangeable.
     */
    public class DenomenationResponse extends BaseRespones {
        @SerializedName("Services")
        public List<Denomination> Denominations;

        public List<Denomination> getDenominations() {
            return Denominations;
        }

        public void setDenominations(List<Denomination> Denominations) {
           this.Denominations = Denominations;
        }

    }
    /**
     * Refund reasons under "Reasons"; the private field is reached through the getter, and the
     * setter serves hand-built replies.
     */
    public class RefundReasons extends BaseRespones{
        @SerializedName("Reasons")
        private List<RefundReason> refundReasons;

        public List<RefundReason> getRefundReasons() {
            return refundReasons;
        }

        public void setRefundReasons(List<RefundReason> refundReasons) {
            this.refundReasons = refundReasons;
        }

    }

    public class DenomentionResponseList extends BaseRespones{
        @SerializedName("DenominationList")
        public List<DenomentionItem> items;

        public List<DenomentionItem> getItems() {
            return items;
        }
    }

    /**
     * Maps the camel-case "trxnList" key to NotCheckedTransactionUpg rows.
     */
    public class UpgNotCheckedTransactions extends BaseRespones{
        @SerializedName("trxnList")
        private List<NotCheckedTransactionUpg> trxnList;

        public List<NotCheckedTransactionUpg> getTrxnList() {
            return trxnList;
        }

        public void setTrxnList(List<NotCheckedTransactionUpg> trxnList) {
            this.trxnList = trxnList;
        }
    }
}
