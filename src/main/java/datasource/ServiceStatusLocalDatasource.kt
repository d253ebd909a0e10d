package datasource

/** Source of the service-status steps; they are built from resources by the repository. */
class ServiceStatusLocalDatasource
