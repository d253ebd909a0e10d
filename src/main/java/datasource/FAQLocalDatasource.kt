package datasource

/** Source of the FAQ; its text lives in the string resources. */
class FAQLocalDatasource
