/*
 * Manages reintegration and readmission records, each stored together with an ato pessoal whose id
 * it takes as its own. The interactive include, alter and delete methods write the ato pessoal and
 * the reintegration through lazily built DAOs. The include and alter methods commit or roll back
 * themselves and always close the Hibernate session. The import methods instead write or validate
 * inside the caller's transaction and never commit. The BO, the DAOs and the helper BOs all share
 * the session id and unidade gestora given to the constructor.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.reintegracaoReadimissao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

/**
 * Classe de negócios responsável pelas reintegrações e readmissões de
 * funcionários
 * 
 */
public class ReintegracaoReadimissaoBO extends SfingeBusinessBO implements IImportacaoBO {

    /**
     * Built on first use by getInstanceAtoPessoalBO and then reused for the life of this BO; the
     * two DAO fields below follow the same pattern.
     */
    private AtoPessoalBO instanceAtoPessoalBO;
    private ReintegracaoReadimissaoDAO instanceReintegracaoReadimissaoDAO;
    private AtoPessoalDAO instanceAtoPessoalDAO;

    public ReintegracaoReadimissaoBO(final String sessionID, final int identificadorUnidadeGestora) {
	super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Creates the DAO once with this BO's session id, so every later call works in the same
     * Hibernate session.
     */
    public ReintegracaoReadimissaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
	if (instanceReintegracaoReadimissaoDAO == null) {
	    instanceReintegracaoReadimissaoDAO = new ReintegracaoReadimissaoDAO(super.getSessionID());
	}
	return instanceReintegracaoReadimissaoDAO;
    }

    public AtoPessoalDAO getInstanceAtoPessoalDAO() throws SfingeApplicationException, SfingeHibernateException {
	if (instanceAtoPessoalDAO == null) {
	    instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
	}
	return instanceAtoPessoalDAO;
    }

    /**
     * Metodo que obtem a lista de reintegracoes e readmissoes.
     * 
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListaReintegracaoReadimissao(final long tipoReintegracaoReadmissao)
	    throws SfingeApplicationException, SfingeHibernateException {
	// The session is closed in the finally block even on success, so the returned list must not
	// rely on lazy loading after this call.
	try {
	    return this.getInstanceDAO().getListaReintegracaoReadimissao(tipoReintegracaoReadmissao,
		    super.getIdentificadorUnidadeGestora());
	} catch (final SfingeApplicationException e) {
	    throw new SfingeApplicationException(1303L, e);
	} finally {
	    this.closeHibernateSession();
	}
    }

    /**
     * Metodo que inclui uma reintegracao ou readmissao.
     * 
     * @param reintegracaoReadmissao
     * @return ReintegracaoReadmissao
     * @throws SfingeBusinessException
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public ReintegracaoReadmissao incluirReintegracaoReadmissao(ReintegracaoReadmissao reintegracaoReadmissao)
	    throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
	try {
	    // Rejects the record with 5011 when the salary's start of vigência is absent. Because the
	    // catch below takes every Exception, that error leaves as a 1304 application error
	    // wrapping it.
	    if (verificaDataPublicacao(reintegracaoReadmissao)) {
		throw new SfingeBusinessException(5011L);
	    }
	    // With true, the key check is run before anything is written, so a duplicate is caught
	    // before the ato pessoal insert.
	    this.getInstanceAtoPessoalBO().verificarChaveUnica(reintegracaoReadmissao.getAtoPessoal(), true);

	    reintegracaoReadmissao.setAtoPessoal(getInstanceAtoPessoalDAO().incluirAtoPessoal(
		    reintegracaoReadmissao.getAtoPessoal(), super.getIdentificadorUnidadeGestora()));
	    // The reintegration reuses the generated ato pessoal id as its own key, so the ato pessoal
	    // must be inserted first.
	    reintegracaoReadmissao.setId(reintegracaoReadmissao.getAtoPessoal().getId());
	    reintegracaoReadmissao.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
	    reintegracaoReadmissao = this.getInstanceDAO().incluirReintegracaoReadmissao(reintegracaoReadmissao);
	    super.commit();
	} catch (final Exception e) {
	    super.rollback();
	    // Unique-key failures are mapped by type of ato: type id 8 gives 3511 and any other id
	    // gives 3516. Other failures become 1304.
	    if (e instanceof NonUniqueResultException || e instanceof SfingeUniqueKeyException) {
		if (reintegracaoReadmissao.getAtoPessoal().getTipoAtoPessoal().getId() == 8) {
		    throw new SfingeApplicationException(3511L);
		}
		throw new SfingeApplicationException(3516L);
	    }
	    throw new SfingeApplicationException(1304L, e);
	} finally {
	    this.closeHibernateSession();
	}
	return reintegracaoReadmissao;
    }

    /**
     * Metodo que altera uma reintegracao ou readmissao.
     * 
     * @param reintegracaoReadmissao
     * @return ReintegracaoReadmissao
     * @throws SfingeBusinessException
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public ReintegracaoReadmissao alterarReintegracaoReadmissao(ReintegracaoReadmissao reintegracaoReadmissao)
	    throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
	try {
	    if (verificaDataPublicacao(reintegracaoReadmissao)) {
		throw new SfingeBusinessException(5011L);
	    }

	    // The ato pessoal is updated first and the reintegration second, both scoped to this
	    // unidade gestora.
	    reintegracaoReadmissao.setAtoPessoal(getInstanceAtoPessoalDAO().alterarAtoPessoal(
		    reintegracaoReadmissao.getAtoPessoal(), super.getIdentificadorUnidadeGestora()));
	    reintegracaoReadmissao = this.getInstanceDAO().alterarReintegracaoReadmissao(reintegracaoReadmissao,
		    super.getIdentificadorUnidadeGestora());
	    // Here the key check runs after both updates, passing false. A violation only rolls back
	    // work already done.
	    this.getInstanceAtoPessoalBO().verificarChaveUnica(reintegracaoReadmissao.getAtoPessoal(), false);
	    super.commit();
	} catch (final Exception e) {
	    super.rollback();
	    // Only NonUniqueResultException is mapped to 3511 or 3516. Any other failure, including a
	    // key error of another type, becomes 1303.
	    if (e instanceof NonUniqueResultException) {
		if (reintegracaoReadmissao.getAtoPessoal().getTipoAtoPessoal().getId() == 8) {
		    throw new SfingeApplicationException(3511L);
		}
		throw new SfingeApplicationException(3516L);
	    }
	    throw new SfingeApplicationException(1303L, e);
	} finally {
	    this.closeHibernateSession();
	}
	return reintegracaoReadmissao;
    }

    /**
     * Metodo que exclui uma reintegracao ou readmissao no banco de dados
     * 
     * @param reintegracaoReadmissao
     * @return
     * @throws SfingeBusinessException
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public ReintegracaoReadmissao excluirReintegracaoReadmissao(final ReintegracaoReadmissao reintegracaoReadmissao,
	    final boolean isCommit) throws SfingeBusinessException, SfingeApplicationException,
	    SfingeHibernateException {
	// When isCommit is false, the caller owns the transaction and the session. Nothing is
	// committed, rolled back or closed here, so the deletes stay part of the caller's larger unit
	// of work.
	try {
	    // The reintegration row goes before the ato pessoal whose id it shares.
	    this.getInstanceDAO().excluirReintegracaoReadmissao(reintegracaoReadmissao,
		    super.getIdentificadorUnidadeGestora());
	    this.getInstanceAtoPessoalDAO().excluirAtoPessoal(reintegracaoReadmissao.getAtoPessoal().getId(),
		    super.getIdentificadorUnidadeGestora());
	    if (isCommit) {
		super.commit();
	    }
	} catch (final HibernateException e) {
	    if (isCommit) {
		super.rollback();
	    }
	    throw new SfingeApplicationException(1309L);
	} finally {
	    if (isCommit) {
		this.closeHibernateSession();
	    }
	}
	return reintegracaoReadmissao;
    }

    /**
     * Returns true only when the salary's start-of-vigência date is missing, meaning the
     * vencimento cargo is null or has no start date. The second test reads getAtoPessoal without a
     * null check, so callers must supply an ato pessoal.
     */
    private boolean verificaDataPublicacao(final ReintegracaoReadmissao reintegracaoReadmissao) {
	String dataPublicacao = "", dataInicVigVenc = "";
	final SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");

	if (reintegracaoReadmissao.getAtoPessoal() != null
		&& reintegracaoReadmissao.getAtoPessoal().getDataPublicacao() != null) {
	    dataPublicacao = formador.format(reintegracaoReadmissao.getAtoPessoal().getDataPublicacao());
	    // Reorders dd/MM/yyyy text into yyyyMMdd by taking characters 6–10, then 3–5, then 0–2.
	    // The result decides nothing, because only dataInicVigVenc is tested below.
	    dataPublicacao = dataPublicacao.substring(6, 10) + dataPublicacao.substring(3, 5)
		    + dataPublicacao.substring(0, 2);
	}
	if (reintegracaoReadmissao.getAtoPessoal().getVencimentoCargo() != null
		&& reintegracaoReadmissao.getAtoPessoal().getVencimentoCargo().getDataInicioVigenciaVencimento() != null) {
	    dataInicVigVenc = formador.format(reintegracaoReadmissao.getAtoPessoal().getVencimentoCargo()
		    .getDataInicioVigenciaVencimento());
	    dataInicVigVenc = dataInicVigVenc.substring(6, 10) + dataInicVigVenc.substring(3, 5)
		    + dataInicVigVenc.substring(0, 2);
	}

	// An empty string means neither date branch above set a value, so the record is reported as
	// lacking the date.
	if (dataInicVigVenc.equals("")) {
	    return true;
	}
	return false;
    }

    /**
     * {@link IImportacaoBO#insereImportacao(Object)}
     */
    public void insereImportacao(final Object obj) throws SfingeApplicationException, SfingeHibernateException,
	    SfingeBusinessException {
	// The cast happens before the try, so a wrong bean type fails here with a plain
	// ClassCastException. A ClassCastException raised inside the try becomes business error 1312.
	final ReintegracaoReadmissao reintegracaoReadmissao = (ReintegracaoReadmissao) obj;
	try {
	    // Unlike incluirReintegracaoReadmissao, this skips the date and key checks and never
	    // commits or closes the session. The import caller is expected to run verificarChaveUnica
	    // and to manage the transaction.
	    reintegracaoReadmissao.setAtoPessoal(this.getInstanceAtoPessoalDAO().incluirAtoPessoal(
		    reintegracaoReadmissao.getAtoPessoal(), super.getIdentificadorUnidadeGestora()));
	    reintegracaoReadmissao.setId(reintegracaoReadmissao.getAtoPessoal().getId());
	    reintegracaoReadmissao.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
	    this.getInstanceDAO().incluirReintegracaoReadmissao(reintegracaoReadmissao);
	} catch (final SfingeApplicationException e) {
	    // Unique violations get the same type-8 rule as the interactive include. Any other
	    // application error is rethrown unchanged.
	    if (super.isUniqueError(e)) {
		if (reintegracaoReadmissao.getAtoPessoal().getTipoAtoPessoal().getId() == 8) {
		    throw new SfingeApplicationException(3511L);
		}
		throw new SfingeApplicationException(3516L);
	    }
	    throw e;
	} catch (final ClassCastException e) {
	    throw new SfingeBusinessException(1312L, e);
	}
    }

    /**
     * getChaveUnica
     * 
     * @param numeroAto
     * @param idTipoAtoPessoal
     * @return ReintegracaoReadmissao
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public ReintegracaoReadmissao getChaveUnica(final String numeroAto, final long idTipoAtoPessoal)
	    throws SfingeApplicationException, SfingeHibernateException {
	// Delegates directly to the DAO and leaves the Hibernate session open, unlike the list
	// methods.
	return this.getInstanceDAO().getChaveUnica(numeroAto, idTipoAtoPessoal,
		super.getIdentificadorUnidadeGestora());
    }

    /**
     * {@link IImportacaoBO#verificarChaveUnica(Object)}
     */
    public void verificarChaveUnica(final Object obj) throws SfingeApplicationException, SfingeHibernateException,
	    SfingeUniqueKeyException {
	final ReintegracaoReadmissao reintegracaoReadmissao = (ReintegracaoReadmissao) obj;
	// The type rule here is inverted from the include methods: type id 9 yields 3516 and every
	// other id yields 3511.
	if (this.getInstanceAtoPessoalBO().verificarChaveUnicaComJDBC(reintegracaoReadmissao.getAtoPessoal())) {
	    if (reintegracaoReadmissao.getAtoPessoal().getTipoAtoPessoal().getId() == 9) {
		throw new SfingeUniqueKeyException(3516L);
	    }
	    throw new SfingeUniqueKeyException(3511L);
	}
    }

    /**
     * {@link IImportacaoBO#verificarRegraImportacao(Object, List)}
     */
    public void verificarRegraImportacao(final Object bean, final List lstErro) {
	// Appends errors to lstErro instead of throwing, so one bean can report several problems;
	// nothing is returned.
	final ReintegracaoReadmissao reintegracaoReadmissao = (ReintegracaoReadmissao) bean;
	Date anoMes = null;
	CompetenciaBO competenciaBO = null;

	try {
	    competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

	    anoMes = reintegracaoReadmissao.getAtoPessoal().getDataPublicacao();

	    // A publication date past the end of the released competência adds 5014.
	    if (Util.isDataMaiorFimPeriodoCompetencia(competenciaBO.getCompetenciaLiberada(), anoMes)) {
		lstErro.add(new SfingeBusinessException(5014L));
	    }

	    final Cargo cargo = reintegracaoReadmissao.getAtoPessoal().getCargo();
	    final VencimentoCargo vencimentoCargo = reintegracaoReadmissao.getAtoPessoal().getVencimentoCargo();
	    List list = null;
	    final CargoGrupoReferenciaNivelBO nivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(),
		    super.getIdentificadorUnidadeGestora());

	    // The grupo, referência and nível of the salary must match a registered level for this
	    // cargo. An empty result adds 3404.
	    list = nivelBO.getListCargoGrupoReferenciaNivelPorUnique(vencimentoCargo.getCodigoGrupo(),
		    vencimentoCargo.getCodigoReferencia(), vencimentoCargo.getCodigoNivel(), cargo.getId());
	    if (list.size() == 0) {
		lstErro.add(new SfingeBusinessException(3404L));
	    }
	} catch (final Exception e) {
	    // Any exception, such as a missing ato, cargo or vencimento, is recorded as another 5014
	    // rather than propagated. An entry added above is kept, so 5014 can appear twice.
	    lstErro.add(new SfingeBusinessException(5014L));
	}
    }

    /**
     * {@link IImportacaoBO#verificarRegraNegocioRem(Object, List)}
     */
    public void verificarRegraNegocioRem(final Object bean, final List lstErro) {
    }

    /**
     * Always returns false and reads no state.
     */
    public boolean verificarRegraIndividual() {
	return false;
    };

    /**
     * Empty implementation of the list-only variant; it adds nothing to lstErro.
     */
    public void verificarRegraNegocioRem(List lstErro) {
    }

    /**
     * Busca uma lista de Reintegracao e readmissao por competencia
     * 
     * @param competencia
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstReintegracaoReadmissaoPorCompetencia(final long competencia)
	    throws SfingeApplicationException, SfingeHibernateException {

	// Filters by the given competência and this BO's unidade gestora. Errors are wrapped as 1303
	// and the session is closed in every case.
	try {
	    return this.getInstanceDAO().getLstReintegracaoReadmissaoPorCompetencia(competencia,
		    this.getIdentificadorUnidadeGestora());
	} catch (final SfingeApplicationException e) {
	    throw new SfingeApplicationException(1303L, e);
	} finally {
	    super.closeHibernateSession();
	}
    }

    /**
     * The helper BO shares this BO's session id and unidade gestora, so its key checks see the
     * same session state.
     */
    public AtoPessoalBO getInstanceAtoPessoalBO() throws SfingeApplicationException, SfingeHibernateException {
	if (instanceAtoPessoalBO == null) {
	    instanceAtoPessoalBO = new AtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}
	return instanceAtoPessoalBO;
    }
};
