/*
 * Applies the business rules for AdmissaoNomeacao records, each linked to an AtoPessoal and its
 * Servidor. The include, alter and exclude methods chain ServidorDAO, AtoPessoalDAO and
 * AdmissaoNomeacaoDAO, all created from this BO's session ID. They commit on success, roll back on
 * the failures they catch and close the Hibernate session in finally. insereImportacao runs the
 * same insert chain for imported beans without any commit or rollback of its own. The DAOs and the
 * AtoPessoalBO are created on first use and cached on the instance, and the rule checks add errors
 * to a list supplied by the caller instead of throwing.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.admissaoNomeacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorDAO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

public class AdmissaoNomeacaoBO extends SfingeBusinessBO implements
    IImportacaoBO {

  /**
   * Each of these four collaborators starts null, is created on first use by its getInstance
   * method and is then reused for the life of this BO.
   */
  private AdmissaoNomeacaoDAO instanceAdmissaoNomeacaoDAO;

  private AtoPessoalBO instanceAtoPessoalBO;

  private AtoPessoalDAO instanceAtoPessoalDAO;

  private ServidorDAO instanceServidorDAO;

  public AdmissaoNomeacaoBO(String sessionID, int identificadorUnidadeGestora) {
    super(sessionID, identificadorUnidadeGestora);
  }

  /**
   * Retorna instancia do DAO.
   * @return Instancia do bean AdmissaoNomeacaoDAO.
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   */
  public AdmissaoNomeacaoDAO getInstanceDAO() throws SfingeApplicationException,
      SfingeHibernateException {
    if (instanceAdmissaoNomeacaoDAO == null) {
      instanceAdmissaoNomeacaoDAO = new AdmissaoNomeacaoDAO(super
          .getSessionID());
    }
    return instanceAdmissaoNomeacaoDAO;
  }

  /**
   * Retorna instancia do DAO.
   * @return Instancia do bean AtoPessoalDAO.
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   */
  public AtoPessoalDAO getInstanceAtoPessoalDAO()
      throws SfingeApplicationException, SfingeHibernateException {
    if (instanceAtoPessoalDAO == null) {
      instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
    }
    return instanceAtoPessoalDAO;
  }

  /**
   * Retorna instância do DAO.
   * @return Instância do bean ServidorDAO.
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   */
  public ServidorDAO getInstanceServidorDAO()
      throws SfingeApplicationException, SfingeHibernateException {
    if (instanceServidorDAO == null) {
      instanceServidorDAO = new ServidorDAO(super.getSessionID());
    }
    return instanceServidorDAO;
  }

  /**
   * Obtem lista de bean representados na tabela AdmissaoNomeacao no banco de
   * dados.
   * @return List Lista de bean da tabela AdmissaoNomeacao filtradas por
   *         identificador.
   */
  public List getLstAdmissaoNomeacao() throws SfingeApplicationException,
      SfingeHibernateException {
    // A SfingeApplicationException from the DAO is rewrapped as code 1303 with the cause kept.
    // finally closes the session whether the query succeeds or fails.
    List retorno = null;
    try {
      retorno = getInstanceDAO().getLstAdmissaoNomeacao(
          super.getIdentificadorUnidadeGestora());
    } catch (SfingeApplicationException e) {
      throw new SfingeApplicationException(1303, e);
    } finally {
      closeHibernateSession();
    }

    return retorno;
  }

  /**
   * Inclui bean representado na tabela AdmissaoNomeacao no banco de dados.
   * @param Objeto
   *            AdmissaoNomeacao
   * @return Objeto AdmissaoNomeacao persistido
   */
  public AdmissaoNomeacao incluirAdmissaoNomeacao(AdmissaoNomeacao admissaoNomeacao,
      AtoPessoal atoPessoal) throws SfingeBusinessException,
      SfingeApplicationException, SfingeHibernateException {




    AdmissaoNomeacao admissaoNomeacaoRetorno = null;
    try {

      // A Servidor id of 0 marks a server not yet stored. It is inserted first, and the persisted
      // instance replaces the one on atoPessoal, so the AtoPessoal insert refers to a stored
      // server.
      if(atoPessoal.getServidor().getId() == 0){
        Servidor servidorNew = getInstanceServidorDAO().incluirServidor(atoPessoal.getServidor(), super
            .getIdentificadorUnidadeGestora());
        atoPessoal.setServidor(servidorNew);
      }


      admissaoNomeacao.setAtoPessoal(atoPessoal);
      // The unique-key check runs before the AtoPessoal insert and passes true.
      // alterarAdmissaoNomeacao passes false and runs its check after its updates.
      getInstanceAtoPessoalBO().verificarChaveUnica(atoPessoal, true);
      AtoPessoal atoPessoalAux = getInstanceAtoPessoalDAO().incluirAtoPessoal(atoPessoal,super.getIdentificadorUnidadeGestora());

      admissaoNomeacao.setAtoPessoal(atoPessoalAux);
      // The AdmissaoNomeacao takes the id of the AtoPessoal just inserted, so both records share
      // one identifier. excluirAdmissaoNomeacao relies on this when it deletes the linked
      // AtoPessoal by getAtoPessoal().getId().
      admissaoNomeacao.setId(admissaoNomeacao.getAtoPessoal().getId());
      admissaoNomeacao.setIdentificadorUnidadeGestora(super
          .getIdentificadorUnidadeGestora());
      admissaoNomeacao.setUnidadeGestora((UnidadeGestora) super
          .getUnidadeGestora());
      admissaoNomeacaoRetorno = getInstanceDAO().incluirAdmissaoNomeacao(
          admissaoNomeacao);
      commit();
    } catch (Exception e) {
      rollback();
      if (e instanceof NonUniqueResultException
          || e instanceof SfingeUniqueKeyException) {
        throw new SfingeApplicationException(4513);
      } else {
        throw new SfingeApplicationException(1304);
      }
      
    } finally {
      closeHibernateSession();
    }

    return admissaoNomeacaoRetorno;
  }

  /**
   * Altera bean representado na tabela AdmissaoNomeacao no banco de dados.
   * @param Objeto
   *            AdmissaoNomeacao
   * @return Objeto AdmissaoNomeacao alterado
   */
  public AdmissaoNomeacao alterarAdmissaoNomeacao(AdmissaoNomeacao admissaoNomeacao,AtoPessoal atoPessoal)
      throws SfingeApplicationException, SfingeHibernateException,
      SfingeBusinessException {
    try {
      admissaoNomeacao.setUnidadeGestora((UnidadeGestora)super.getUnidadeGestora());
      
      // The AtoPessoal returned by the DAO replaces the argument before it is linked to the
      // admission. The unique-key check runs only after both updates but before commit, so a
      // duplicate still reaches the rollback below.
      atoPessoal = getInstanceAtoPessoalDAO().alterarAtoPessoal(atoPessoal,super.getIdentificadorUnidadeGestora());

      admissaoNomeacao.setAtoPessoal(atoPessoal);
      
      admissaoNomeacao = getInstanceDAO().alterarAdmissaoNomeacao(admissaoNomeacao,super.getIdentificadorUnidadeGestora());
      
      getInstanceAtoPessoalBO().verificarChaveUnica(atoPessoal, false);
      commit();
      return admissaoNomeacao;
    } catch (Exception e) {
      // Only NonUniqueResultException maps to 4513 here. Any other exception becomes code 1303
      // with the cause attached.
      rollback();
      if(e instanceof NonUniqueResultException){
        throw new SfingeApplicationException(4513);
      } else {
        throw new SfingeApplicationException(1303, e);
      }
    } finally {
      closeHibernateSession();
    }
  }

  /**
   * Exclui bean representado na tabela AdmissaoNomeacao no banco de dados.
   * @param Objeto
   *            AdmissaoNomeacao
   * @return Objeto AdmissaoNomeacao excluído
   */
  public AdmissaoNomeacao excluirAdmissaoNomeacao(AdmissaoNomeacao admissaoNomeacao)
      throws SfingeApplicationException, SfingeHibernateException,
      SfingeBusinessException {
    try {
      
      // The admission row is deleted first. The AtoPessoal is then deleted by the id held on the
      // admission's own AtoPessoal, and both deletes share one commit.
      getInstanceDAO().excluirAdmissaoNomeacao(admissaoNomeacao,super.getIdentificadorUnidadeGestora());
      getInstanceAtoPessoalDAO().excluirAtoPessoal(admissaoNomeacao.getAtoPessoal().getId(),super.getIdentificadorUnidadeGestora());

      commit();
      return admissaoNomeacao;
    } catch (HibernateException e) {
      rollback();
      if (this.isForeignKeyError(e)) {
        throw new SfingeApplicationException(1309);
      } else if (this.isUniqueError(e)) {
        throw new SfingeApplicationException(1309);
      } else {
        throw new SfingeApplicationException(1309);
      }
    } finally {
      closeHibernateSession();
    }
  }

  /**
   * Import path that casts obj to AdmissaoNomeacao and repeats the insert chain of
   * incluirAdmissaoNomeacao. It has no unique-key pre-check and does no commit, rollback or
   * session close.
   */
  public void insereImportacao(Object obj) throws SfingeApplicationException,
      SfingeHibernateException, SfingeBusinessException {
    try {
      AdmissaoNomeacao admissaoNomeacao = (AdmissaoNomeacao) obj;
      AtoPessoal atoPessoal = admissaoNomeacao.getAtoPessoal();
      if(atoPessoal.getServidor().getId() == 0){
        Servidor servidorNew = getInstanceServidorDAO().incluirServidor(atoPessoal.getServidor(), super
            .getIdentificadorUnidadeGestora());
        atoPessoal.setServidor(servidorNew);
      }

      admissaoNomeacao.setAtoPessoal(getInstanceAtoPessoalDAO().incluirAtoPessoal(atoPessoal,super.getIdentificadorUnidadeGestora()));
  
      admissaoNomeacao.setId(admissaoNomeacao.getAtoPessoal().getId());
      admissaoNomeacao.setIdentificadorUnidadeGestora(super
          .getIdentificadorUnidadeGestora());
      admissaoNomeacao.setUnidadeGestora((UnidadeGestora) super
          .getUnidadeGestora());
      getInstanceDAO().incluirAdmissaoNomeacao(admissaoNomeacao);
    } catch (HibernateException e) {
      if (this.isUniqueError(e)) {
        throw new SfingeBusinessException(4505);
      } else {
        throw new SfingeApplicationException(1304);
      }
    } catch (SfingeApplicationException e) {
    	if (SfingeBusinessDAO.isUniqueError(e)) {
          throw new SfingeBusinessException(4505);
        } else {
          throw e;
        }
      } catch (ClassCastException e) {
        throw new SfingeBusinessException(1312, e);
    }
  }

  public void verificarRegraImportacao(Object bean, List lstErro) {
  	//Não verifica nenhuma regra de importação
  }

  /**
   * This per-bean variant adds nothing to lstErro. The checks run in the list-only overload below.
   */
  public void verificarRegraNegocioRem(Object bean, List lstErro) {

  }

  public boolean verificarRegraIndividual() {
    return false;
  }

  /**
   * The age check always runs. The CON156 check runs only when the unit type code is one of 1, 2,
   * 3, 6, 7, 8, 9, 10, 11 or 17, so a unit of type 4 gets the age check alone.
   */
  public void verificarRegraNegocioRem(List lstErro) {
    this.verificaIdadeServidor(lstErro);
    if (getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 1
        || getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 2
        || getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 3
        || getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 11
        || getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 10
        || getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 6
        || getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 7
        || getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 8
        || getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 9
        || getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 17) {

      this.con156(lstErro);
    }
  }

  /**
   * Verifica idade do servidor.
   * @param lstErro
   */
  public void verificaIdadeServidor(List lstErro) {
    try {
      // Only admissions of the current competence for this unit are examined.
      ICompetencia competencia = this.getInstanceCompetencia().getCompetenciaAtual();
      List admissoes = this.getInstanceDAO().getLstAdmissaoNomeacaoPorCompetencia(competencia.getNumeroCompetencia(), this.getIdentificadorUnidadeGestora());
      AdmissaoNomeacao ad;
      Servidor servidor;

      for (int i = 0; i < admissoes.size(); i++) {
        ad = (AdmissaoNomeacao)admissoes.get(i);
        servidor = ((AdmissaoNomeacao)admissoes.get(i)).getAtoPessoal().getServidor();
        // Records without a Servidor are skipped. For the rest, any computed age below 18 at the
        // posse date, such as 17, adds error 51305 carrying CON097, the server's name and both
        // formatted dates.
        if (servidor != null) {
          int idade = Util.calculaIdade(Util.formataDataDDMMAAAA(servidor.getDataNascimento()),Util.formataDataDDMMAAAA(ad.getDataPosse()));
          if (idade < 18) {
            String dataNasc = Util.formataDataDDMMAAAA(servidor.getDataNascimento());
            String dataPosse = Util.formataDataDDMMAAAA(ad.getDataPosse());
            lstErro.add(new SfingeBusinessException(51305,new String[]{
            "CON097",servidor.getNomeServidor(),dataNasc,dataPosse},1));
          }
        }
      }
    } catch (SfingeSuperException e) {
      e.printStackTrace();
      lstErro.add(new SfingeBusinessException(51306,1));
    }
  }

  /**
   * Obtem lista de bean representados na tabela AdmissaoNomeacao no banco de
   * dados.
   * @param competencia
   * @return List Lista de bean da tabela AdmissaoNomeacao filtradas por
   *         identificador.
   */
  public List getLstAdmissaoNomeacaoPorCompetencia(long competencia)
      throws SfingeApplicationException, SfingeHibernateException {
    // Same wrapping as getLstAdmissaoNomeacao: application errors become 1303 with the cause kept,
    // and the session is closed afterwards.
    List retorno = null;
    try {
      retorno = this.getInstanceDAO().getLstAdmissaoNomeacaoPorCompetencia(
          competencia, this.getIdentificadorUnidadeGestora());
    } catch (SfingeApplicationException e) {
      throw new SfingeApplicationException(1303, e);
    } finally {
      super.closeHibernateSession();
    }
    return retorno;
  }

  /**
   * Hands the duplicate test for the linked AtoPessoal to AtoPessoalBO. A duplicate is signalled
   * with SfingeUniqueKeyException 4513, the same code incluirAdmissaoNomeacao uses for unique
   * failures.
   */
  public void verificarChaveUnica(Object obj) throws SfingeApplicationException,
      SfingeHibernateException, SfingeUniqueKeyException {
    AdmissaoNomeacao admissaoNomeacao = (AdmissaoNomeacao) obj;
    boolean ehDuplicado = getInstanceAtoPessoalBO().verificarChaveUnicaComJDBC(admissaoNomeacao.getAtoPessoal());
    
    if(ehDuplicado){
      throw new SfingeUniqueKeyException(4513);
    }
  }

  /**
   * Retorna intancia do BO.
   * @return br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO
   */
  public AtoPessoalBO getInstanceAtoPessoalBO()
      throws SfingeApplicationException, SfingeHibernateException {
    // Built with this BO's session ID and unit identifier, so its checks run in the same context.
    if (instanceAtoPessoalBO == null) {
      instanceAtoPessoalBO = new AtoPessoalBO(super.getSessionID(),
          super.getIdentificadorUnidadeGestora());
    }
    return instanceAtoPessoalBO;
  }


  /**
   * Todos os servidores admitidos no Bimestre
   * não devem possuir parecer de controle interno contrário
   */
  private void con156(List lstErro){
    try {
      // The query covers only the current competence of this unit.
      List list = getInstanceDAO().getLstAdmissaoNomeacaoSemParecerControleInterno(
          this.getInstanceCompetencia().getCompetenciaAtual().getNumeroCompetencia(),
          this.getIdentificadorUnidadeGestora());

      AdmissaoNomeacao admissaoNomeacao;

      for (int i = 0; i < list.size(); i++) {
        admissaoNomeacao = (AdmissaoNomeacao) list.get(i);


        // Error 51442 is added for each record whose AtoPessoal, Cargo and TipoCargo are all
        // present and whose TipoCargo code is not 2. A record with code 2, or with any missing
        // link in that chain, is skipped. The message carries CON156, the act number, the server's
        // name and the registration number.
        if(admissaoNomeacao.getAtoPessoal() != null &&
           admissaoNomeacao.getAtoPessoal().getCargo() != null &&
           admissaoNomeacao.getAtoPessoal().getCargo().getTipoCargo() != null &&
           admissaoNomeacao.getAtoPessoal().getCargo().getTipoCargo().getCodigo() != 2){

          lstErro.add(new SfingeBusinessException(51442,new String[]{
          "CON156",
          admissaoNomeacao.getAtoPessoal().getNumeroAto(),
          admissaoNomeacao.getAtoPessoal().getServidor().getNomeServidor(),
          admissaoNomeacao.getAtoPessoal().getServidor().getNumeroMatricula()
          },1));
      	}
      }
    } catch (SfingeSuperException e) {
      e.printStackTrace();
      lstErro.add( new SfingeBusinessException( 51438 , 1 ) );
    }
  }

}
