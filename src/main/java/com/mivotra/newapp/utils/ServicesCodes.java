/*
 * Holds the numeric and string ids the app uses to tell services apart, grouped into nested static
 * classes by provider or service tree; nothing here has behaviour. Every field is a static final
 * primitive or String set from a literal. Java therefore inlines each value into every class that
 * reads it, so changing a value means recompiling those callers too. Many values recur under
 * different names, so code that tests one id may match several names, and two equal constants
 * cannot both be case labels in one switch.
 */
package com.mivotra.newapp.utils;

public class ServicesCodes {



    /**
     * The four ids share this group; 646 here is the same value as TRANSPORTATION.GO_BUS.go_bus
     * and the string GOBusServiceIdPrint.
     */
    public static class TOPUP_GENERIC_EXECLUDE_SERVICES {

        public static final int ORANGE_BUCKET_RENEWAL = 616;
        public static final int FLEX_BUCKET_RENEWAL = 646;
        public static final int VODA_OFFERS_365_TAYER = 647;
        public static final int VODA_INCENTIVE_365_TAYER = 648;

    }


    /**
     * Syndicate ids sit both directly in this class and in nested classes;
     * DENTAL_Subscription_PAYMENT and DENTAL_Certificate_Request_Inquiry belong to SYNDICATES
     * itself even though they are declared after two nested classes.
     */
    public  static  class SYNDICATES{
        public static final int SYNDICATES_TREE = 346;
        public static final int SERVICE_ID_TEETH_SYNDICATES = 351;
        public static final int SERVICE_ID_MEDICAL_SYNDICATES = 349;
        public static final int SERVICE_ID_FILMS_SYNDICATES = 350;
        public static final int DENTAL_SYNDICATE = 114;

        public  static  class Veterinarians_Syndicate{
            public static final int Veterinarians_Syndicate_ID = 477;
            public static final int Veterinarians_Syndicate_Subscrip_ID = 1335;
            public static final int Veterinarians_Syndicate_service_ID = 1336;
            public static final int Veterinarians_Syndicate_Donation_Cure_ID = 1337;
        }
        public static  class Commercial_Syndicate{
            public static final int Syndicate_of_commercial=494;
            public static final int Syndicate_of_commercial_professionals=1463;

        }
        public static final int DENTAL_Subscription_PAYMENT = 857;
        public static final int DENTAL_Certificate_Request_Inquiry = 858;

        /**
         * Each renewal id sits in its own one-field nested class, so reaching 979 takes the full
         * path
         * SYNDICATES.ENGINEERING_SYNDICATES.ENGINEERING_SYNDICATES_Consultant_renewal.ENGINEERING_SYNDICATES_Consultant_renewal_operation.
         */
        public static class ENGINEERING_SYNDICATES {

            public  static  class ENGINEERING_SYNDICATES_SYNDICATES_renewal{
                public static final int ENGINEERING_SYNDICATES_SYNDICATES_renewal_operation = 977;
            }

            public  static  class ENGINEERING_SYNDICATES_care_renewal{
                public static final int ENGINEERING_SYNDICATES_care_renewal_operation = 978;
            }

            public  static  class ENGINEERING_SYNDICATES_Consultant_renewal{
                public static final int ENGINEERING_SYNDICATES_Consultant_renewal_operation =979;
            }

            public static final int ENGINEERING_SYNDICATES_ID = 384;
        }
    }


    /**
     * 918 and 917 here equal GENERAL_INSTALLMENTS.NAG3_SABAA's PayInstallmentsOperation and
     * LoanSettlementOperation, so in one switch only one name from each pair can be a case label.
     */
    public  static  class NagSab{
        public static final int nag_sab = 918;
        public static final int nag_sab_loan = 917;
    }



    /**
     * An unqualified TREE_ID inside ServicesCodes means this 288; CLUBS.TREE_ID and
     * TRANSPORTATION.TASCARA.tascara_id hold the same number, while EducationalServices.TREE_ID
     * (496) and TRANSPORTATION.TREE_ID (284) differ.
     */
    public static final int TREE_ID = 288;

    public static final int VOUCHERS_LIST_TREE = 383;
    public static final int WE_EXTRA_QUOTA = 488;
    public static final int WE_LANDLINE = 317;

    public static final int ORANGE_OFFER = 768;
    public static final int NOOR_DSL = 643;
    /**
     * 642 equals CASH_COLLECTIONS.RC_COLA.RC_COLA_operation, and 641 on NOOR_DSL's neighbour
     * Cassbana below matches CASBANA_operation.
     */
    public static final int RC_Cola = 642;
    public static final int AlFayomUni = 666;
    public static final int ORANGEMobileInternet = 364;
    public static final int ORANGEMobileInternetCompanies = 365;
    public static final int WEMobileInternet = 638;
    public static final int BankContractingInsurance = 892;
    public static final int INTERNATIONAL_ORG = 893;


    public static final int PAY_BY_REF = 614;



    public static final int FOOD_BANK = 286;
    public static final int TALABAT = 578;

    public static final int TOPUP_LIST_TREE = 545; // top up service list: Mobile & Landing Topup
    public static final int VODAFONE_OFFER = 820; // Vodafone Offer


    //MIVOTRA Cash out
    public static final int MIVOTRA_CASH_OUT = 639;
    /**
     * 640 sits next to MIVOTRA_CASH_OUT (639), which is also the value of
     * BANISWEIF.TeachingStaffMembers.
     */
    public static final int SMART_METER = 640;

    //GO BUS
    public static final String goBusServiceId = "223";
    /**
     * The two go-bus ids here are Strings, so callers compare them with equals against text; "223"
     * matches the int GoBus_serviseId below and "646" matches TRANSPORTATION.GO_BUS.go_bus, but
     * only after parsing.
     */
    public static final String GOBusServiceIdPrint = "646";
    /**
     * Same number as the string goBusServiceId, held as an int for numeric comparison.
     */
    public static final int GoBus_serviseId = 223;

    /**
     * These list ids (74 to 87) are plain ints like the service ids, so nothing in the types keeps
     * one kind from being used where the other is expected.
     */
    public static final int educationServicesList = 74;
    public static final int cashCollectionServicesList = 84;
    public static final int syndicatesServicesList = 80;
    public static final int filmSyndicateList = 87;
    public static final int transportationServicesList = 86;

    public static final int MIVOTRA_TAQA = 450;

 /**
  * 579 is also BANISWEIF.BookFees.
  */
 public static final int BaniSweifUniversity = 579;

    /**
     * These three equal GENERAL_FACILITIES_TREE.NATGAS.BILLS' PAY_ONE_BILL, PAY_ALL_BILLS and
     * ADD_READING; the int field NATGAS here and the nested class GENERAL_FACILITIES_TREE.NATGAS
     * share a simple name.
     */
    public static final int NATGAS = 651;
    public static final int natGasBulk = 753;
    public static final int natGasFeesAddReading = 665;
    /**
     * String form of CASH_COLLECTIONS.CASBANA.CASBANA_operation (641).
     */
    public static final String Cassbana = "641";
    public static  class FAYOUM{
       public static final int TeachingStaffMembers = 1204 ;
    }

    public static class ElectricityCompanies {
        /**
         * 766 is also GENERAL_FACILITIES_TREE.TAQA.BILLS.PAY_BILLS.
         */
        public static final int NorthCairo = 766 ;

    }

    /**
     * BookFees repeats BaniSweifUniversity (579) and TeachingStaffMembers repeats MIVOTRA_CASH_OUT
     * (639), so a check on either value cannot tell the two names apart.
     */
    public  static  class BANISWEIF {
        public static final int ServiceListID = 51;
        public static final int BookFees = 579;
        public static final int TutionFees = 324;
        public static final int AdvancedStudies = 325;
        public static final  int TeachingStaffMembers = 639;
    }

    //AlmansouraUniServices
    public  static  class  AlmansouraUniServices {
        public static final int Main = 1 ;
        public static final int TuitionFees = 714 ;

    }

    //*********************** General_Installment ***********************
    public static class GENERAL_INSTALLMENTS {
        /**
         * Nested classes below mostly pair an id field with operation ids, but the suffixes vary
         * (_ID, _Id, _Operation_ID). SHAHRY, LEAD_FOUNDATION, SYMPL, CEOS, FATORA and NAG3_SABAA
         * put their operation ids one class deeper.
         */
        public static final int GENERAL_PREMIUMS_TREE = 327;
        public static class ABNAA_MISR {
            public static final int ABNAA_MISR_ID = 473;
            public static final int ABNAA_MISR_EL_MINYA = 1332;
            public static final int ABNAA_MISR_BEDAYA = 1333;
            public static final int ABNAA_MISR_AGRICULTURAL_INVESTMENT = 1334;
        }
        public static class CONTACT {
            public static final int CONTACT_ID = 662;
        }


        public static class DRIVE {
            public static final int DRIVE_ID = 532;
            public static final int DRIVE_Payment_of_installments = 1547;
        }


        public static class ESED {
            public static final int ESED_ID = 535;
            public static final int ESED_Payment_of_installments = 1549;
        }



        public static class SOHAG {
            public static final int SOHAG_ID = 537;
            public static final int Sohag_of_installments = 1550;
        }



        public static class FAYOUM_ELAGMAYIN {
            public static final int FAYOUM_ELAGMAYIN_ID = 543;
            public static final int FAYOUM_ELAGMAYIN_of_installments = 1611;
        }



        public static class SANDAH {
            public static final int SANDAH_ID = 562;
            public static final int SANDAH_of_installments = 1645;
        }

        public static class AHLY_TAMCEN {
            public static final int AHLY_TAMCEN_ID = 330;
            public static final int AHLY_TAMCEN_Operation = 576;
            public static final int AHLY_TAMCEN_PREPAID = 1515;
            public static final int AHLY_TAMCEN_Disbursement_OF_Financing = 1527;
            public static final int AHLY_TAMCEN_EARLY_SETTLEMENT = 1528;
        }

        public static class VALU {
            public static final int VALU_ID = 331;
            public static final int VALU_Operation = 316;
        }

        public static class B_TECH {
            public static final int B_TECH_ID = 332;
            public static final int B_TECH_Operation = 340;
        }

        public static class SEDAP {
            public static final int SEDAP_ID = 829;
            public static final int INSTALLMENT_PAYMENT = 1858;
        }
        /**
         * Here the _Operation_ID field holds 333 and _Operation holds 511, the same value as
         * EDUCATION_SERVICES_PARENT_IDS.BILLING_PLATFORM.
         */
        public static class PROJECT_DEVELOPMENT_AGENCY {
            public static final int PROJECT_DEVELOPMENT_AGENCY_Operation = 511;
            public static final int PROJECT_DEVELOPMENT_AGENCY_Operation_ID = 333;
            public static final int OLD_TREE_CODE = 77754;
        }

        public static class ELKHER {
            public static final int ELKHER_ID = 375;
            public static final int ELKHER_inquiryForInstallments_operation = 1261;
        }

        public static class FUTURE {
            public static final int FUTURE_ID = 374;
            public static final int FUTURE_inquiryForInstallments_operation = 1260;
        }

        public static class PREMIUM_CARD {
            public static final int PREMIUM_CARD_ID = 378;
            public static final int PREMIUM_CARD_inquiryForInstallments_operation = 976;
        }


        public static class INGAZ {
            public static final int INGAZ_Id = 518;
            public static final int INGAZ_inquiryForInstallments_operation = 1488;
        }

        public static class REEFY {
            public static final int REEFY_Id = 496;
            public static final int REEFY_inquiryForInstallments_operation = 914;
        }

        public static class MOBADRA {
            public static final int MOBADRA_ID = 376;
            public static final int MOBADRA_inquiryForInstallments_operation = 1262;
        }

        public static class CASBANAH {
            public static final int CASBANAH_Id = 380;
            public static final int CASBANAH_inquiryForInstallments_operation = 1188;
        }

        public static class SOUHOOLA {
            public static final int SOUHOOLA_Id = 377;
            public static final int SOUHOOLA_inquiryForInstallments_operation = 1263;
        }



        public static class SHAHRY {
            public static final int SHAHRY_ID = 334;
            public static class CollectingInstallments {
                public static final int CollectingInstallmentsOperation = 767;
            }
        }
        public static class LEAD_FOUNDATION {
            public static final int LEAD_FOUNDATION_ID = 336;
            public static class LEAD_CollectingMonthlyInstallments  {
                public static final int LEAD_CollectingMonthlyInstallments_operation = 774;
            }
        }
        /**
         * GENERAL_INSTALLMENTS.SYMPL and the top-level ServicesCodes.SYMPL share a simple name and
         * the values 762 and 763, so references must be qualified enough to pick one.
         */
        public static class SYMPL {
            public static final int SYMPL_ID = 335;
            public static class PayOneBill {
                public static final int PayOneBillOperation = 762;
            }
            public static class PayAllBill {
                public static final int PayAllBillOperation = 763;
            }
        }

        /**
         * 891 here equals the top-level CEOS.ESTABLISHMENT; two classes named CEOS exist at
         * different depths.
         */
        public static class CEOS {
            public static final int CEOS_ID = 338;
            public static class CEOS_CollectingMonthlyInstallments {
                public static final int CEOS_CollectingMonthlyInstallments_operation = 891;
            }
        }

        public static class FATORA {
            public static final int FATORA_ID = 339;
            public static class FATORA_CollectingMonthlyInstallments {
                public static final int FATORA_CollectingMonthlyInstallments_operation = 925;
            }
        }

        public static class NAG3_SABAA {
            public static final int NAG3_SABAA_ID = 337;
            public static class PayInstallments {
                public static final int PayInstallmentsOperation = 918;
            }
            public static class LoanSettlement {
                public static final int LoanSettlementOperation = 917;
            }
        }


        /**
         * 1189 also appears as the top-level REDDEC.reddec_service.
         */
        public static class REDEC {
            public static final int REDEC_ID = 340;
            public static final int REDEC_OPERATION = 1189;
        }

    }
    //********************************************************************

    //################### INSURANCE COMPANIES ############################
    public static class INSURANCE_COMPANIES {
        public static final int INSURANCE_COMPANIES_TREE = 519;
        /**
         * The four operation ids are not contiguous: 361 to 363, then 1489.
         */
        public static class MISR_LIFE_INSURANCE {
            public static final int MISR_LIFE_Id = 521;
            public static final int pension_documents_operation = 361;
            public static final int Periodic_installments_operation = 362;
            public static final int new_application_operation = 363;
            public static final int loans_operation = 1489;

        }
    }
    //####################################################################


    public static class CASH_COLLECTIONS {
        public static final int GENERAL_CASH_COLLECTIONS_TREE = 479;
        public static class AWLAD_SOULIMAN {
            public static final int AWLAD_SOULIMAN_ID = 482;
            public static final int awald_souliman_operation = 1356;
        }

        /**
         * The CASBANA and RC_COLA operation ids reappear at top level as Cassbana, a String, and
         * RC_Cola, an int.
         */
        public static class CASBANA {
            public static final int CASBANA_ID = 527;
            public static final int CASBANA_operation = 641;
        }
        public static class RC_COLA{
            public static final int RC_COLA_ID = 526;
            public static final int RC_COLA_operation = 642;
        }
        public static class CARTONA {
            public static final int CARTONA_ID = 534;
            public static final int CARTONA_operation = 1548;
        }
    }

    //******************* General Facilities Tree ************************
    public static class GENERAL_FACILITIES_TREE {
        /**
         * The field shares its name with its enclosing class, which Java allows; from outside it
         * is read as GENERAL_FACILITIES_TREE.GENERAL_FACILITIES_TREE.
         */
        public static final int  GENERAL_FACILITIES_TREE = 311;
        /**
         * Despite the indentation, CARDS and BILLS are both nested inside TAQA, giving
         * TAQA.CARDS.CARD_RECHARGE and TAQA.BILLS.PAY_BILLS.
         */
        public static class TAQA {
            public static class CARDS {
        public static final int CARD_RECHARGE = 1259;
        }
        public static class BILLS {
            public static final int PAY_BILLS = 766;
        }
    }
        public static class ELFAYOM {
            public static class CARDS {
                public static final int CARD_RECHARGE = 1542;
            }
        }
        /**
         * BETROTRADE repeats PETROTRADE's 711, 712 and 818 under a different spelling, so both
         * classes carry these values.
         */
        public static class BETROTRADE {
            public static class CARDS {
                public static final int GAS_CARD_RECHARGE_OLD = 818;
                public static final int GAS_CARD_RECHARGE = 1518;
            }
            public static class BILLS {
                public static final int ADD_READING = 711;
                public static final int FULL_PAYMENT = 712;
            }
        }
        public static class NATGAS {
            public static class CARDS {
                public static final int CARD_RECHARGE_OLD =1258;
                public static final int CARD_RECHARGE = 1517;
            }
            public static class BILLS {
                public static final int PAY_ALL_BILLS = 753;
                public static final int PAY_ONE_BILL = 651;
                public static final int ADD_READING = 665;
            }
        }

    }
    //********************************************************************
    // VOUCH TREE servicesCode
    public static class VOUCHERS_SERVICE_CODES {
        /**
         * Both operator groups give the four operators consecutive ids in the same order, ORANGE
         * lowest and WE highest; each voucher id is 160 below its top-up counterpart, for example
         * 386 and 546.
         */
        public static final int WE = 389;
        public static final int ETISALAT = 388;
        public static final int VODAFONE = 387;
        public static final int ORANGE = 386;
    }


 // TopUp Tree Services code
 public static class TOPUP_SERVICE_CODES {

      public static final int ORANGE = 546;
      public static final int VODAFONE = 547;
      public static final int ETISALAT = 548;
      public static final int WE = 549;


    }




    public static class PETROTRADE {
        public static final int menu_list = 41;

        /**
         * addReading, singleBill and prepaidCards equal BETROTRADE's ADD_READING, FULL_PAYMENT and
         * GAS_CARD_RECHARGE_OLD; bulkBills (713) appears only here.
         */
        public static final int addReading = 711;
        public static final int singleBill = 712;
        public static final int bulkBills = 713;
      public static final int prepaidCards = 818;

    }


    public static class CEOS {
        public static final int ESTABLISHMENT = 891;
    }

    public static class DEFENCE_MINISTRY {
        public static final int TREECODE = 308;
        public static final int collection = 782;
        public static final int deposite = 783;
    }

    public static class DONATIONS {
        public static final int BAHEA_MAIN_ID = 726;
    }

    public static class EDUCATION_SERVICES_PARENT_IDS {

         public static final int UNIVERSITY_EXPENSES = 44;

        public static final int FELLOWSHIP_EXPENSES = 498;
        public static final int MINISTRY_EDUCATION_SERVICES = 499;
        public static final int ORMAN_SCHOOLS_EXPENSES = 509;
        public static final int KOTTAB = 513;
        public static final int STRENTHES_GROUP = 510;
        public static final int BILLING_PLATFORM = 511;
    }


    public static class EducationalServices{
        /**
         * RECEIPTS_PLATFORM is a String while TREE_ID beside it is an int, so the first is matched
         * with equals and the second numerically.
         */
        public  static  final  String RECEIPTS_PLATFORM = "920";
        public  static  final  int TREE_ID = 496;
    }


    public  static  class SocialInsurance {
        public static final int Cars_Insurance = 1390;
        public static final int PRINT_INSURANCE = 1324;
        public static final int PrivateSectorPrintingFees = 558;
        public static final int GovSectorPrintingFees = 557;
        public  static final  int PaymentFirm = 916;

    }
    /**
     * The individuals id is a field of ServicesCodes itself, outside SocialInsurance.
     */
    public static final int SocialInsuranceIndviduals = 681;


    public static class SYMPL {
        public static final int OneByOne = 762;
        public static final int TotalDues = 763;

    }


    public  static class TRANSPORTATION{
        public  static  final int TREE_ID = 284;
        /**
         * go_bus (646) is a different number from the top-level GoBus_serviseId (223); go_bus_id
         * and tascara_id are separate fields again.
         */
        public static class GO_BUS {
            public static final int go_bus = 646;
            public static final int go_bus_id = 287;
        }

        public static class TASCARA {
            public static final int tascara = 980;
            public static final int tascara_id = 288;
        }

        public static class BLUE_BUS {
            public static final int blue_bus = 1241;
            public static final int blue_bus_id = 381;
        }
    }


    public static class CLUBS {
        public static final int subscriptions = 819;
        public static final int SHAMSCLUBS = 1072;
        public static final int TAYARANCLUBS_MASRELGDEDA = 1186;
        public static final int TAYARANCLUBS_NEWCAIRO = 1187;

        public static final int TAYARAN_CLUBS_TAGAMOO_PILOT_MEMBER_SHIP = 1608;
        public static final int TAYARAN_CLUBS_TAGAMOO_ACTIVE_MEMBER_SHIP = 1607;

        /**
         * 288 equals the top-level TREE_ID and TRANSPORTATION.TASCARA.tascara_id.
         */
        public static final  int TREE_ID = 288 ;
    }
   /**
    * Besides four service ids, the class holds INITIATE (0) and CONFIRM (1), all plain ints, so
    * the type does not separate them.
    */
   public static class VadafoneCash {
        public static final int CASHIN = 400;
        public static final int CASHOUT = 507;
        public static final int INITIATE = 0;
        public static final int CONFIRM = 1;
       public static final int CashoutIncentive = 1613;
       public static final int CashInIncentive = 1612;
    }
    /**
     * SHAHRY, Establishment, FATURA and REDDEC each repeat a value from GENERAL_INSTALLMENTS (767,
     * 774, 925, 1189); this top-level SHAHRY also shares its simple name with
     * GENERAL_INSTALLMENTS.SHAHRY.
     */
    public static class SHAHRY{
        public static final int shahry = 767;

    }
    public static class Establishment{
        public static final int establishment = 774;

    }

    public static class FATURA{
        public static final int fatura = 925;

    }
    public static class REDDEC{
        public static final int reddec_service = 1189;

    }

    public static class VODAFONE_FLEX{
        public static final int program_365 = 859;
        public static final int vodafone_incentive = 860;
        /**
         * flex (781) is a different value from TOPUP_GENERIC_EXECLUDE_SERVICES.FLEX_BUCKET_RENEWAL
         * (646).
         */
        public static final int flex =781;
    }


    public static class TELECOMUNICATION{
        public static final   int ORANGE_BUCKET_CONTROL = 667;

    }

    public  static  class TELE_COMPANIES {
        public  static  final  int  TELE_COMPANIES_TREE = 303;
        /**
         * This ETISALAT class is separate from the ETISALAT int fields in VOUCHERS_SERVICE_CODES
         * and TOPUP_SERVICE_CODES.
         */
        public  static  class ETISALAT {
            public static final int BOOKING_NUMBER = 974;
            public static final int CONVERTING_NUMBER = 975;
        }
    }



}
