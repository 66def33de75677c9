package br.gov.sc.tce.esfinge.model.application.atoPessoal.reversaoAposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

/**
 * Business rules for retirement reversal records, each stored as a child of an AtoPessoal row that
 * shares its id. Every query and write is scoped to the managing unit given at construction.
 */
public class ReversaoAposentadoriaBO extends SfingeBusinessBO{

	private ReversaoAposentadoriaDAO instanceReversaoAposentadoriaDAO;
	private AtoPessoalDAO instanceAtoPessoalDAO;
	private AtoPessoalBO instanceAtoPessoalBO;

	public ReversaoAposentadoriaBO(String sessionID, int identificadorUnidadeGestora){
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Created lazily and reused for the life of this BO, with the same session id and managing
	 * unit as this object.
	 */
	public AtoPessoalBO getInstanceAtoPessoalBO() throws SfingeApplicationException, SfingeHibernateException{
		if (instanceAtoPessoalBO == null){
			instanceAtoPessoalBO = new AtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceAtoPessoalBO;
	}

	public ReversaoAposentadoriaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
		if (instanceReversaoAposentadoriaDAO == null){
			instanceReversaoAposentadoriaDAO = new ReversaoAposentadoriaDAO(super.getSessionID());
		}
		return instanceReversaoAposentadoriaDAO;
	}	

	/**
	 * Lists every reversal of this managing unit. The Hibernate session is closed even when the
	 * query fails.
	 */
	public List getLstReversaoAposentadoria() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return this.getInstanceDAO()
			.getLstReversaoAposentadoria(super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			this.closeHibernateSession();
		}
	}

	public AtoPessoalDAO getInstanceAtoPessoalDAO() throws SfingeApplicationException, SfingeHibernateException{
		if (instanceAtoPessoalDAO == null){
			instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
		}
		return instanceAtoPessoalDAO;
	}

	/**
	 * Writes the parent AtoPessoal first and then the child, which takes the id the parent
	 * returns. Both are committed together, and any failure rolls both back.
	 */
	public ReversaoAposentadoria incluirReversaoAposentadoria(ReversaoAposentadoria reversaoAposentadoria)
	throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{

		try{
			// verifica a chave do atoPessoal
			this.getInstanceAtoPessoalBO().verificarChaveUnica(reversaoAposentadoria.getAtoPessoal(), true);

			// Records without a salary validity start date are refused with 5011 before anything
			// is written.
			if (verificaDataPublicacao(reversaoAposentadoria)){
				throw new SfingeBusinessException(5011L);
			}
			// inclui o objeto referente ao atoPessoal e recupera o retorno
			reversaoAposentadoria.setAtoPessoal( this.getInstanceAtoPessoalDAO().incluirAtoPessoal(reversaoAposentadoria.getAtoPessoal(), super.getIdentificadorUnidadeGestora()) );

			// seta o retorno feito no objeto no objeto no id/identificador do mesmo
			reversaoAposentadoria.setId(reversaoAposentadoria.getAtoPessoal().getId());
			// The managing unit is always forced to the caller's, whatever value the incoming bean
			// holds.
			reversaoAposentadoria.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			//inclui o objeto "filho" na base de dados
			reversaoAposentadoria = this.getInstanceDAO().incluirReversaoAposentadoria(reversaoAposentadoria);
			this.commit();
			return reversaoAposentadoria;
		} catch (Exception e){
			// Every exception, business ones included, is rolled back and rethrown as
			// SfingeApplicationException. Duplicate keys map to 4102 and anything else maps to
			// 1304.
			this.rollback();
			if ( (e instanceof NonUniqueResultException) || (e instanceof SfingeUniqueKeyException)){
				throw new SfingeApplicationException(4102L);
			} else {
				throw new SfingeApplicationException(1304L, e);
			}
		} finally{
			super.closeHibernateSession();
		}
	}	


	/**
	 * Updates the parent and then the child. The unique key is checked only after both updates, so
	 * a duplicate found there still rolls back the whole change.
	 */
	public ReversaoAposentadoria alterarReversaoAposentadoria(ReversaoAposentadoria reversaoAposentadoria)
	throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
		try {

			if (verificaDataPublicacao(reversaoAposentadoria)){
				throw new SfingeBusinessException(5011L);
			}
			// altera o atoPessoal e recupera o retorno feito;
			reversaoAposentadoria.setAtoPessoal( this.getInstanceAtoPessoalDAO().alterarAtoPessoal(reversaoAposentadoria.getAtoPessoal(), super.getIdentificadorUnidadeGestora()) );
			// atualiza o objeto "filho" na base de dados
			reversaoAposentadoria = this.getInstanceDAO().alterarReversaoAposentadoria(reversaoAposentadoria, super.getIdentificadorUnidadeGestora());
			// verifica a chave primária
			this.getInstanceAtoPessoalBO().verificarChaveUnica(reversaoAposentadoria.getAtoPessoal(), false);
			this.commit();

		} catch (Exception e) {
			this.rollback();
			// Unlike the insert path, only NonUniqueResultException maps to 4102 here. A
			// SfingeUniqueKeyException falls through to 1310.
			if (e instanceof NonUniqueResultException){
				throw new SfingeApplicationException(4102L);
			} else{
				throw new SfingeApplicationException(1310L, e);
			}
		} finally{
			super.closeHibernateSession();
		}
		// Reached only after a successful commit, because every failure path throws.
		return reversaoAposentadoria;
	}


	/**
	 * Deletes the child before the parent so the row that references the AtoPessoal is gone first.
	 * When isCommit is false, the caller owns the transaction and the session: nothing is
	 * committed, rolled back or closed here.
	 */
	public void excluirReversaoAposentadoria(ReversaoAposentadoria reversaoAposentadoria, boolean isCommit)
	throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
		try {
			// chama a classeDAO para apagar o objeto "filho" na base de dados
			this.getInstanceDAO().excluirReversaoAposentadoria(reversaoAposentadoria,super.getIdentificadorUnidadeGestora());
			// chama a classeDAO para apagar o objeto "pai" na base de dados
			this.getInstanceAtoPessoalDAO().excluirAtoPessoal(reversaoAposentadoria.getId(), super.getIdentificadorUnidadeGestora());
			if (isCommit){
				this.commit();
			}
		} catch (HibernateException e) {
			if (isCommit){
				this.rollback();
			}
			// Only HibernateException is translated to 1309. Other exceptions propagate unchanged,
			// with no rollback.
			throw new SfingeApplicationException(1309L);
		} finally{
			if (isCommit){
				closeHibernateSession();
			}
		}
	}

	/**
	 * Returns true when the check fails, which is when the act's salary record has no validity
	 * start date. Both dates are rebuilt as yyyyMMdd text, for example 05/03/2021 becomes
	 * "20210305". Only the emptiness of the salary date decides the result, and the publication
	 * date does not affect it.
	 */
	private boolean verificaDataPublicacao(ReversaoAposentadoria reversaoAposentadoria) {
		String dataPublicacao="";
		String dataInicVigVenc="";
		SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");
		// The publication date is read only when AtoPessoal is not null. The salary date lookup
		// below does not guard against a null AtoPessoal.
		if ((reversaoAposentadoria.getAtoPessoal() != null) && (reversaoAposentadoria.getAtoPessoal().getDataPublicacao()!= null)){
			dataPublicacao = formador.format(reversaoAposentadoria.getAtoPessoal().getDataPublicacao());
			dataPublicacao= new StringBuffer(String.valueOf(dataPublicacao.substring(6, 10)))
			.append(dataPublicacao.substring(3, 5))
			.append(dataPublicacao.substring(0, 2))
			.toString();
		}

		if ((reversaoAposentadoria.getAtoPessoal().getVencimentoCargo() != null) &&
				(reversaoAposentadoria.getAtoPessoal().getVencimentoCargo().getDataInicioVigenciaVencimento()!= null)){
			dataInicVigVenc = formador.format(reversaoAposentadoria.getAtoPessoal().getVencimentoCargo().getDataInicioVigenciaVencimento());
			dataInicVigVenc= new StringBuffer(String.valueOf(dataInicVigVenc.substring(6, 10)))
			.append(dataInicVigVenc.substring(3, 5))
			.append(dataInicVigVenc.substring(0, 2))
			.toString();
		}
		if (dataInicVigVenc.equals("")){
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Recupera a lista de reversao Aposentadoria por competencia
	 * 
	 * @param competencia filtro de consulta.
	 * @return Lista de reversao Aposentadoria por competencia.
	 * @throws SfingeApplicationException Erro de aplicacao.
	 * @throws SfingeHibernateException Erro de hibernate.
	 */
	public List getReversaoAposentadoriaPorCompetencia(long competencia)
	throws SfingeApplicationException, SfingeHibernateException{
		// Unlike the other read methods, this one leaves the Hibernate session open.
		try {
			return this.getInstanceDAO().getLstReversaoAposentadoriaPorCompetencia(competencia,
					super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}
	}

	/**
	 * Intentionally empty: this entity has no remote business rules.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {

	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {

	}

	/**
	 * Verifica regras de negócio no momento da importação dos dados.
	 * 
	 * @param bean Objeto de valores a validar.
	 * @param lstErro Lista de Erros preenchida durante o processamento.
	 * 
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		try {
			// Assumes that AtoPessoal, its cargo and its salary record are present. A null here
			// ends in a NullPointerException, which these catch blocks do not cover.
			Cargo cargo = ((ReversaoAposentadoria) bean).getAtoPessoal().getCargo();
			VencimentoCargo vencimentoCargo = ((ReversaoAposentadoria) bean).getAtoPessoal().getVencimentoCargo();

			List list = null;

			CargoGrupoReferenciaNivelBO nivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(),
					super.getIdentificadorUnidadeGestora());

			list = nivelBO.getListCargoGrupoReferenciaNivelPorUnique(
					vencimentoCargo.getCodigoGrupo(),
					vencimentoCargo.getCodigoReferencia(),
					vencimentoCargo.getCodigoNivel(),
					cargo.getId());

			// No matching group, reference and level for the cargo adds error 3404 to the list
			// instead of throwing.
			if (list.size() == 0) {
				lstErro.add(new SfingeBusinessException(
						3404L));
			}

		} catch (SfingeApplicationException e) {
			e.printStackTrace();
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
		}
	}




	/**
	 * Import variant of the insert. It does not commit, roll back or close the session, so the
	 * caller runs the transaction. The key check is also left to the caller, through
	 * verificarChaveUnica.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException,
	SfingeHibernateException, SfingeBusinessException {
		try{
			ReversaoAposentadoria reversaoAposentadoria = (ReversaoAposentadoria) obj;

			if (verificaDataPublicacao(reversaoAposentadoria)){
				throw new SfingeBusinessException(5011L);
			}

			// inclui o objeto referente ao atoPessoal e recupera o retorno
			reversaoAposentadoria.setAtoPessoal( this.getInstanceAtoPessoalDAO().incluirAtoPessoal(reversaoAposentadoria.getAtoPessoal(), super.getIdentificadorUnidadeGestora()) );

			// seta o retorno feito no objeto no objeto no id/identificador do mesmo
			reversaoAposentadoria.setId(reversaoAposentadoria.getAtoPessoal().getId());
			reversaoAposentadoria.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			//inclui o objeto "filho" na base de dados
			reversaoAposentadoria = this.getInstanceDAO().incluirReversaoAposentadoria(reversaoAposentadoria);
		} catch (SfingeApplicationException e) {
			// A unique-constraint violation becomes business error 1032. Other application errors
			// are rethrown as they are.
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(1032L);
			}
			throw e;
		}catch (ClassCastException e){
			throw new SfingeBusinessException(1312L, e);
		}

	}



	/**
	 * Verifica a chave única, para a entidade reversao aposentadoria, através do atoPessoal.
	 * 
	 * @param obj Objeto que será utilizado na composição da chave única.
	 * @throws SfingeApplicationException Erro de aplicação.
	 * @throws SfingeHibernateException Erro de persistência.
	 * @throws SfingeUniqueKeyException Indica que existe uma chave duplicada para o identificador.
	 */
	public void verificarChaveUnica(Object obj)
	throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException{
		// Throws 4102 when the AtoPessoal key already exists, checked over JDBC rather than
		// through the Hibernate session.
		if ( this.getInstanceAtoPessoalBO().verificarChaveUnicaComJDBC(((ReversaoAposentadoria) obj).getAtoPessoal()) ){
			throw new SfingeUniqueKeyException(4102L);
		}
	}


}
